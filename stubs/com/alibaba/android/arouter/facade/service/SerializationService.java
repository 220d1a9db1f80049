// Stand-in for ARouter (com.alibaba:arouter-api): the service that turns objects into JSON and back
// for @Autowired fields; an app provides it as a @Route class, and navigation(Class) returns it.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.reflect.Type;

public interface SerializationService extends IProvider {
    String object2Json(Object instance);

    <T> T parseObject(String input, Type clazz);
}
