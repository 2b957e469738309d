/*
 * Base for MVP screens. onCreate sets the layout, builds the presenter from the subclass's generic
 * type argument, gives it this activity as its context, then calls initPresenter and initView in
 * that order. The presenter lives until onDestroy, which passes the destroy on to it.
 */
package jiguang.makefriends.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenmetix.tea.ui.base.BasePresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.jetbrains.annotations.Nullable;

/**
 * MVP 的 Activity 基类：布局来自 getLayoutResId，Presenter 由泛型参数创建，mContext 为当前 Activity
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    private T mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        mPresenter = createPresenter();
        // The context is set before initPresenter and initView, so presenter setup can already use
        // the activity.
        mPresenter.mContext = this;
        initPresenter();
        initView(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private T createPresenter() {
        // 沿父类链找到声明 Presenter 类型的那一层，如 BaseWebActivity<WebActivityPresenter>
        Type type = getClass().getGenericSuperclass();
        // Climbs the superclass chain until it reaches a parameterized type, and argument 0 of
        // that type is taken as the presenter class.
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        try {
            Class<T> presenterClass = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            // newInstance needs an accessible no-argument constructor. Any reflection failure is
            // rethrown unchecked, which ends onCreate before initPresenter runs.
            return presenterClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the activity's own destroy work has run.
        mPresenter.onDestroy();
    }

    public T getMPresenter() {
        return mPresenter;
    }

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract int getLayoutResId();

    protected abstract void initPresenter();
}
