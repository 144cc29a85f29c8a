/*
 * Login screen: its owl view opens while the password field has focus and closes when the field
 * loses focus. Tapping the login button starts MainActivity.
 */
package com.example.jiemodui.jmd.ui;

import android.content.Intent;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity;
import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.ui.main.MainActivity;
import com.example.jiemodui.jmd.view.OwlView;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.owl_view)
    OwlView owlView;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.password)
    EditText psw;

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.login_activity;
    }

    @Override
    protected void initEventAndData() {
        // The listener runs on both gaining and losing focus, which keeps the owl in step with the
        // focus state.
        psw.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus){
                owlView.open();
            }else {
                owlView.close();
            }
        });

    }

    @OnClick(R.id.btn_login)
    void login(){
        // finish is not called, so this screen stays behind MainActivity on the back stack.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
