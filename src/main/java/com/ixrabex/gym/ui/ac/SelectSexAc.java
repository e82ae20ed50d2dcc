/*
 * Lets the user pick a sex, then hands that choice and the login details from the launching intent
 * to UpdateUserInfoAc and closes itself. initData copies three intent extras into fields. A tap on
 * either image is mapped to a numeric code, and openPage sends that code as a string extra
 * together with whichever login fields are present.
 */
package com.ixrabex.gym.ui.ac;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrabex.gym.R;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.eventbus.Event;

public class SelectSexAc extends BaseAc {

    private String phone;
    private String code;
    private String loginType;


    @Override
    protected int setLayout() {
        return R.layout.ac_select_sex;
    }

    @Override
    protected void initData() {
        phone=getIntent().getStringExtra("login_phone_number");
        code=getIntent().getStringExtra("login_phone_code");
        loginType=getIntent().getStringExtra("login_type");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    @OnClick({R.id.select_sex_img_nv, R.id.select_sex_img_nan})
    public void onClick(View view) {
        // The select_sex_img_nv image yields 2 and select_sex_img_nan yields 1; any other id
        // returns without navigating, so openPage only ever receives 1 or 2 from here.
        int sex=0;
        switch (view.getId()) {
            case R.id.select_sex_img_nv:
                sex=2;
                break;
            case R.id.select_sex_img_nan:
                sex=1;
                break;
            default:
                return;
        }
        openPage(sex);
    }


    private void openPage(int sex){
        Intent intent=new Intent(this,UpdateUserInfoAc.class);
        if(sex!=0){
            // The code travels as a string, so choosing select_sex_img_nv puts "2" under
            // select_sex.
            intent.putExtra("select_sex",sex+"");
        }
        // Phone and code are forwarded together, and only when both are non-null.
        if(phone!=null&&code!=null){
            intent.putExtra("login_phone_number",phone);
            intent.putExtra("login_phone_code",code);
        }
        // login_type is parsed as an integer, so it has to arrive as a numeric string; "0" is not
        // forwarded, while a value such as "3" is logged and passed on unchanged.
        if(Integer.parseInt(loginType)!=0){
            Log.e("数据","登录类型----"+loginType);
            intent.putExtra("login_type",loginType);
        }
        startActivity(intent);
        // finish() takes this screen off the back stack, so pressing back in UpdateUserInfoAc does
        // not return here.
        finish();
    }
}
