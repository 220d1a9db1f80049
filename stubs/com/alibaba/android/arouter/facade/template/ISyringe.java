// Stand-in for ARouter (com.alibaba:arouter-api): the type of the generated *$$ARouter$$Autowired
// classes that fill a target's @Autowired fields.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
