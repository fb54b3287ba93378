/*
 * Models a response made of an int status, a string message and a data block whose only content is
 * a list of goods entries, each a flat record of fifty-three fields. No class here computes,
 * checks or syncs anything; they only store and return values. A caller reads status or msg and
 * then walks getData().getGoodsList(), guarding each step against null. Many entry fields are
 * typed Object, so what they hold depends entirely on whatever filled the instance and must be
 * type-checked before use.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

/**
 * A new instance has status 0 and null msg and data until the setters run, so a status of 0 cannot
 * be told apart from one that was never set.
 */
public class RecomenndGoodsBean {

    private int status;
    private String msg;
    /**
     * getData returns the stored DataBean itself, so changes made through the returned object also
     * change this instance.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created on its own without an enclosing
     * RecomenndGoodsBean; its only content is the goods list.
     */
    public static class DataBean {
        /**
         * Null until setGoodsList is called. The getter hands back the same list object rather
         * than a copy, so adding or removing entries through it changes this bean.
         */
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * A single goods entry, also static, so a list of these can be built without either outer
         * class. Each field has one getter and one setter that only copy the value in or out.
         */
        public static class GoodsListBean {

            /**
             * id is a String rather than a number, so two entries' ids must be compared with
             * equals; == only compares references.
             */
            private String id;
            private String name;
            /**
             * Object fields like this one accept a value of any type. To read one, the caller
             * needs an instanceof check or a cast, and a wrong cast fails with ClassCastException
             * in the caller's code, not here.
             */
            private Object grade_id;
            private Object production_time;
            private Object label;
            /**
             * The three prices are doubles that default to 0.0, and none is derived from another.
             * For example, price 12.5 and shop_price 10.0 can both be set with no check. As binary
             * floating point, a value such as 0.1 is held approximately, which shows up when many
             * prices are summed.
             */
            private double price;
            private double shop_price;
            private double market_price;
            private String remark;
            private Object coding;
            /**
             * sales and fake_sales are independent ints: setting one never changes the other, and
             * nothing here adds them together.
             */
            private int sales;
            private int fake_sales;
            private Object status;
            /**
             * stock and fake_stock follow the same pattern as the sales pair. They are separate
             * ints with no bounds check, so negative values are stored as given.
             */
            private int stock;
            private int fake_stock;
            private Object unit;
            private int prize;
            private Object shop_id;
            /**
             * recommend is a plain int defaulting to 0; the setter accepts any int value.
             */
            private int recommend;
            private Object grade_two_id;
            /**
             * image and image2 are Object while mainImgUrl is a String, so only mainImgUrl can be
             * used as text without a cast.
             */
            private Object image;
            private Object image2;
            private Object shop;
            private Object oi;
            /**
             * num, num1 and num2 are three separate ints; none is computed from the others or from
             * stock or sales.
             */
            private int num;
            private int num1;
            private int num2;
            private Object grade_three_id;
            private Object distance;
            private Object add_time;
            private Object guige;
            private int goodsNum;
            /**
             * totalPrice is an int although the unit prices are doubles. A total such as 12.5 * 3
             * = 37.5 must be cast to int before setTotalPrice accepts it, and the cast truncates
             * it to 37.
             */
            private int totalPrice;
            /**
             * totalCount is stored as given and is not checked against goodsNum or num.
             */
            private int totalCount;
            private Object main;
            private Object gradeName;
            private String mainImgUrl;
            private Object gradeTwoName;
            private Object orderItemId;
            private Object gradeId;
            private Object gradeTwoId;
            private Object grade;
            private Object serialId;
            private Object riList;
            private Object orderId;
            private Object chiefId;
            private Object fenleiId;
            private Object addressId;
            private Object shipPrice;
            private Object user_id;
            private Object ship_type;
            private Object shopCarItemId;
            /**
             * isComment is an int rather than a boolean, so any int value is accepted, not just 0
             * and 1.
             */
            private int isComment;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the stored Object unchanged, or null if it was never set.
             */
            public Object getGrade_id() {
                return grade_id;
            }

            public void setGrade_id(Object grade_id) {
                this.grade_id = grade_id;
            }

            public Object getProduction_time() {
                return production_time;
            }

            public void setProduction_time(Object production_time) {
                this.production_time = production_time;
            }

            public Object getLabel() {
                return label;
            }

            public void setLabel(Object label) {
                this.label = label;
            }

            /**
             * Returns the raw double; no rounding or formatting happens here.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getShop_price() {
                return shop_price;
            }

            public void setShop_price(double shop_price) {
                this.shop_price = shop_price;
            }

            public double getMarket_price() {
                return market_price;
            }

            public void setMarket_price(double market_price) {
                this.market_price = market_price;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public Object getCoding() {
                return coding;
            }

            public void setCoding(Object coding) {
                this.coding = coding;
            }

            public int getSales() {
                return sales;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public int getFake_sales() {
                return fake_sales;
            }

            public void setFake_sales(int fake_sales) {
                this.fake_sales = fake_sales;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getFake_stock() {
                return fake_stock;
            }

            public void setFake_stock(int fake_stock) {
                this.fake_stock = fake_stock;
            }

            public Object getUnit() {
                return unit;
            }

            public void setUnit(Object unit) {
                this.unit = unit;
            }

            public int getPrize() {
                return prize;
            }

            public void setPrize(int prize) {
                this.prize = prize;
            }

            public Object getShop_id() {
                return shop_id;
            }

            public void setShop_id(Object shop_id) {
                this.shop_id = shop_id;
            }

            public int getRecommend() {
                return recommend;
            }

            public void setRecommend(int recommend) {
                this.recommend = recommend;
            }

            public Object getGrade_two_id() {
                return grade_two_id;
            }

            public void setGrade_two_id(Object grade_two_id) {
                this.grade_two_id = grade_two_id;
            }

            public Object getImage() {
                return image;
            }

            public void setImage(Object image) {
                this.image = image;
            }

            public Object getImage2() {
                return image2;
            }

            public void setImage2(Object image2) {
                this.image2 = image2;
            }

            public Object getShop() {
                return shop;
            }

            public void setShop(Object shop) {
                this.shop = shop;
            }

            public Object getOi() {
                return oi;
            }

            public void setOi(Object oi) {
                this.oi = oi;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getNum1() {
                return num1;
            }

            public void setNum1(int num1) {
                this.num1 = num1;
            }

            public int getNum2() {
                return num2;
            }

            public void setNum2(int num2) {
                this.num2 = num2;
            }

            public Object getGrade_three_id() {
                return grade_three_id;
            }

            public void setGrade_three_id(Object grade_three_id) {
                this.grade_three_id = grade_three_id;
            }

            public Object getDistance() {
                return distance;
            }

            public void setDistance(Object distance) {
                this.distance = distance;
            }

            public Object getAdd_time() {
                return add_time;
            }

            public void setAdd_time(Object add_time) {
                this.add_time = add_time;
            }

            public Object getGuige() {
                return guige;
            }

            public void setGuige(Object guige) {
                this.guige = guige;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public int getTotalPrice() {
                return totalPrice;
            }

            /**
             * Taking an int means a fractional total cannot be passed without an explicit cast by
             * the caller.
             */
            public void setTotalPrice(int totalPrice) {
                this.totalPrice = totalPrice;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public Object getMain() {
                return main;
            }

            public void setMain(Object main) {
                this.main = main;
            }

            public Object getGradeName() {
                return gradeName;
            }

            public void setGradeName(Object gradeName) {
                this.gradeName = gradeName;
            }

            /**
             * The only image field typed String; it is null until setMainImgUrl is called.
             */
            public String getMainImgUrl() {
                return mainImgUrl;
            }

            public void setMainImgUrl(String mainImgUrl) {
                this.mainImgUrl = mainImgUrl;
            }

            public Object getGradeTwoName() {
                return gradeTwoName;
            }

            public void setGradeTwoName(Object gradeTwoName) {
                this.gradeTwoName = gradeTwoName;
            }

            public Object getOrderItemId() {
                return orderItemId;
            }

            public void setOrderItemId(Object orderItemId) {
                this.orderItemId = orderItemId;
            }

            public Object getGradeId() {
                return gradeId;
            }

            public void setGradeId(Object gradeId) {
                this.gradeId = gradeId;
            }

            public Object getGradeTwoId() {
                return gradeTwoId;
            }

            public void setGradeTwoId(Object gradeTwoId) {
                this.gradeTwoId = gradeTwoId;
            }

            public Object getGrade() {
                return grade;
            }

            public void setGrade(Object grade) {
                this.grade = grade;
            }

            public Object getSerialId() {
                return serialId;
            }

            public void setSerialId(Object serialId) {
                this.serialId = serialId;
            }

            /**
             * riList is typed Object, so even if it holds a list, the caller must cast it before
             * iterating.
             */
            public Object getRiList() {
                return riList;
            }

            public void setRiList(Object riList) {
                this.riList = riList;
            }

            public Object getOrderId() {
                return orderId;
            }

            public void setOrderId(Object orderId) {
                this.orderId = orderId;
            }

            public Object getChiefId() {
                return chiefId;
            }

            public void setChiefId(Object chiefId) {
                this.chiefId = chiefId;
            }

            public Object getFenleiId() {
                return fenleiId;
            }

            public void setFenleiId(Object fenleiId) {
                this.fenleiId = fenleiId;
            }

            public Object getAddressId() {
                return addressId;
            }

            public void setAddressId(Object addressId) {
                this.addressId = addressId;
            }

            public Object getShipPrice() {
                return shipPrice;
            }

            public void setShipPrice(Object shipPrice) {
                this.shipPrice = shipPrice;
            }

            public Object getUser_id() {
                return user_id;
            }

            public void setUser_id(Object user_id) {
                this.user_id = user_id;
            }

            public Object getShip_type() {
                return ship_type;
            }

            public void setShip_type(Object ship_type) {
                this.ship_type = ship_type;
            }

            public Object getShopCarItemId() {
                return shopCarItemId;
            }

            public void setShopCarItemId(Object shopCarItemId) {
                this.shopCarItemId = shopCarItemId;
            }

            /**
             * Returns the int exactly as stored; a caller treating it as a flag must choose its
             * own rule for values other than 0 and 1.
             */
            public int getIsComment() {
                return isComment;
            }

            public void setIsComment(int isComment) {
                this.isComment = isComment;
            }
        }
    }
}
