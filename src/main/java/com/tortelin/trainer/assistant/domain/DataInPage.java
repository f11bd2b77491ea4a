/*
 * Wraps one page of results with the total element count and the page size, deriving the page
 * count once when built.
 */
package com.tortelin.trainer.assistant.domain;

import java.util.ArrayList;
import java.util.List;

public class DataInPage<T> {
    private Integer totalElements;
    private Integer totalPages;
    private Integer countPerPage;
    private List<T> data;

    public DataInPage(Integer totalElements, Integer countPerPage, List<T> data) {
        this.totalElements = totalElements;
        // Ceiling division: 25 elements at 10 per page gives (25+9)/10 = 3, and 0 elements gives
        // 0; both values are unboxed here, so neither may be null and countPerPage must not be
        // zero.
        totalPages = (totalElements + countPerPage - 1) / countPerPage;
        this.countPerPage = countPerPage;
        this.data = data;
    }

    public Integer getCountPerPage() {
        return countPerPage;
    }

    public List<T> getData() {
        // A null list is swapped for an empty one kept in the field, so items a caller adds to the
        // result persist.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public Integer getTotalElements() {
        return totalElements;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
