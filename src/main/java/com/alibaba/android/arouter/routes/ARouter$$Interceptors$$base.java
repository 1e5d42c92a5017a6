/*
 * Registers LoginInterceptor into ARouter's interceptor map under key 1, which serves as its
 * priority. ARouter orders interceptors by this key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.veldato.zhldl.base.arouter.LoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$base implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Priority key 1 runs this interceptor ahead of any interceptor registered with a larger key.
    interceptors.put(1, LoginInterceptor.class);
  }
}
