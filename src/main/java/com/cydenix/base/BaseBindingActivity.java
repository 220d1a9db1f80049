package com.cydenix.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen whose content is the view binding named by its type argument: onCreate inflates it
 * through the binding's static inflate(LayoutInflater), puts it below the shared toolbar, then
 * runs the set-up hooks initView, initViews, setupViews, setupViewPager and initData in that order.
 * The binding is reachable under each name the screens use (binding, mBinding, viewBinding,
 * mViewBinding).
 */
public class BaseBindingActivity<VB extends ViewBinding> extends BaseActivity {

    /**
     * All four names are set to the same object in setBinding. Assigning one of them later does
     * not change the others.
     */
    public VB binding;
    public VB mBinding;
    public VB viewBinding;
    public VB mViewBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentViewWithRoot gives it MATCH_PARENT in both
        // directions.
        setBinding(inflateBinding(getClass(), getLayoutInflater()));
        // setContentViewWithRoot runs initView once the content is in place.
        setContentViewWithRoot(binding.getRoot());
        initViews();
        setupViews();
        setupViewPager();
        // initData runs last, after every view hook has finished.
        initData();
    }

    private void setBinding(VB vb) {
        binding = vb;
        mBinding = vb;
        viewBinding = vb;
        mViewBinding = vb;
    }

    public void setupViews() {
    }

    public void setupViewPager() {
    }

    /**
     * Finds the ViewBinding class among the type arguments of the class's superclasses and calls
     * its static inflate(LayoutInflater).
     */
    @SuppressWarnings("unchecked")
    static <B extends ViewBinding> B inflateBinding(Class<?> clazz, LayoutInflater inflater) {
        // Walking up the hierarchy lets a subclass of a concrete binding activity, which has no
        // type argument of its own, still find the binding. The nearest parameterized superclass
        // wins.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // Only a concrete class counts. A type variable passed on by a generic subclass is
                // skipped, and the search moves further up.
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        Method inflate = ((Class<?>) arg).getMethod("inflate", LayoutInflater.class);
                        // The receiver is null because inflate is static.
                        return (B) inflate.invoke(null, inflater);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot inflate " + arg, e);
                    }
                }
            }
        }
        // Reached for a raw type, or when every type argument is still a type variable.
        throw new IllegalStateException(clazz.getName() + " names no ViewBinding type");
    }
}
