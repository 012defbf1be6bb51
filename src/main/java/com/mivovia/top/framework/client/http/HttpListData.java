/*
 * Wraps a paged list as the payload of the response envelope. The page index, page size and total
 * count let callers tell whether more pages remain.
 */
package com.mivovia.top.framework.client.http;

import java.util.List;

public class HttpListData<T> extends HttpData<HttpListData.ListBean<T>> {

    public static class ListBean<T> {
        /** 条目总数 */
        private int totalNumber;
        /** 每页条目数 */
        private int pageSize;
        /** 当前页码 */
        private int pageIndex;
        /** 列表在这里 */
        private List<T> items;

        public List<T> getItems() {
            return items;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        /**
         * 是否是最后一页数据
         */
        public boolean isLastPage() {
            // The last page is found by ceiling division. For example, totalNumber 25 and pageSize
            // 10 give ceil(2.5) = 3, so pageIndex 3 or more counts as last. A zero pageSize yields
            // Infinity or NaN, and the comparison is then false.
            return pageIndex >= Math.ceil((float)totalNumber / pageSize);
        }
    }
}
