/*
 * Keeps the search keyword history in the local database through static helpers that save a
 * keyword once, list all saved keywords or clear them. Each call gets the DAO afresh from
 * DatabaseSession.
 */
package com.fendator.huiminyougou.service;

import android.support.annotation.NonNull;

import com.fendator.huiminyougou.config.DatabaseSession;
import com.fendator.huiminyougou.dao.SearchHistoryDao;
import com.fendator.huiminyougou.domain.SearchHistoryEntity;

import java.util.List;

public final class SearchHistoryService {


    /**
     * Has only static members, so it is not meant to be instantiated.
     */
    private SearchHistoryService() {
    }

    private static SearchHistoryDao getRepository() {
        return DatabaseSession.get().mSearchHistoryDao();
    }

    /**
     * 保存搜索记录（已存在则不重复保存）
     *
     * @param id       搜索关键词
     */
    public static void saveUserInfo(@NonNull String id) {
         // Returns without saving on null, despite the @NonNull hint.
         if (id==null){
             return;
         }
         // Inserts only when no row with this name exists, so repeated searches keep one entry.
         if (getRepository().getSearchHistory(id)==null){
             SearchHistoryEntity data=new SearchHistoryEntity();
             data.setName(id);
             getRepository().insertSearchHistory(data);
         }
    }
    //删除所有
    public static void DeleteAll() {
        getRepository().deleteHistory();
    }

    /**
     * 获取搜索记录
     *
     */
    public static List<SearchHistoryEntity> getAllHistory() {
        return getRepository().getAllSearchHistory();
    }




}
