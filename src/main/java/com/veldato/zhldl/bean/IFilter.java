/*
 * Implementers expose exactly one thing: the text label shown for them.
 */
package com.veldato.zhldl.bean;

public interface IFilter {
    /**
     * 获取显示名称
     */
    String getNameText();

}
