/*
 * Each implementer supplies a numeric value and count plus a label name.
 */
package com.veldato.zhldl.bean;

public interface IPieData {
    Number getValue();

    Number getCount();

    String getLabelName();
}
