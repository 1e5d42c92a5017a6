/*
 * Four category-check outcomes: success, overlapping selection, error, and deselection.
 */
package com.veldato.zhldl.bean.work;

public enum CategoryCheckStatus {
    SUCCESS(0, "请求成功"),
    OVERLAP(1, "选择数据有交集"),
    ERROR(2, "错误"),
    UNSELECT(3, "取消选中");

    CategoryCheckStatus(int code,String message) {
    }
}
