/*
 * Serializable holder pairing one payload of any type with paging numbers: page size, page number
 * and total count, each set independently with no checks between them.
 */
package com.vallalia.lvtu.model;

import java.io.Serializable;

public class Container<T> implements Serializable {
    protected T data;
    protected int pageSize;
    protected int pageNo;
    protected int total;

    public T getData() {
        return this.data;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setData(T data) {
        this.data = data;
    }


    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setTotal(int total) {
        this.total = total;
    }


}
