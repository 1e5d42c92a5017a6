package com.veldato.zhldl.base.bean;

/** A row of a selection list: its id and the name shown (read as {@code id} / {@code name}). */
public interface IBaseSelect {
    long getId();

    String getName();
}
