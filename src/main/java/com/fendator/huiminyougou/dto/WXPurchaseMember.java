/*
 * Holds a reply made of a message plus five signed prepay fields: nonce string, partner id, prepay
 * id, signature and timestamp. The fields can sit in two places, nested as data.result or at the
 * top level as result.
 */
package com.fendator.huiminyougou.dto;

public class WXPurchaseMember {

    private String msg;
    private DataBean data;
    /**
     * This is the top-level copy of the prepay fields. Unlike data.result it has a setter, so code
     * can fill it in itself.
     */
    private ResultBean result;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class DataBean {

        /**
         * This uses the same ResultBean type as the outer result field, so one reader can handle
         * either location.
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }
    }

    public static class ResultBean {

        private String noncestr;
        private String partnerid;
        private String prepayId;
        private String sign;
        /**
         * Like every field here, the timestamp is kept as a String and is returned exactly as
         * stored.
         */
        private String timestamp;

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
