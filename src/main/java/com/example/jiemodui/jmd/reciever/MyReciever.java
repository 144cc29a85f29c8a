/*
 * Push receiver that routes incoming JPush broadcasts by their action. Custom messages and
 * notification arrivals are printed, registration events are ignored, and a tapped notification
 * opens WebActivity. What WebActivity receives depends on the LoginState flag read through
 * AppManager.
 */
package com.example.jiemodui.jmd.reciever;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushReceiver;

import com.example.jiemodui.jmd.ui.WebActivity;
import com.example.jiemodui.jmd.utils.AppManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReciever extends  PushReceiver{
   
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Each branch compares the intent action with a JPush constant, and an action that matches
        // none of them falls through and does nothing.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            System.out.println("收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // 自定义消息不会展示在通知栏，完全要开发者写代码去处理

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            System.out.println("收到了通知");

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // With no extra present, the default is the empty string, which JSONObject rejects, so
            // control lands in the catch below.
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA, "");

                // A malformed or missing extra is only logged, and then no activity is started.
                try {
                    JSONObject json = new JSONObject(extra);
                    // A numeric itemId is read as its text.
                    String itemId = json.getString("itemId");
                   // When logged in, the item id and a jpush marker are passed as extras.
                   // Otherwise WebActivity starts with no extras at all.
                   if(AppManager.getBooleanValue(context,"LoginState")){
                     Intent i = new Intent(context, WebActivity.class);
                    i.putExtra("id",itemId);
                    i.putExtra("jpush",true);
                    // A broadcast receiver's context is not an activity, so Android requires this
                    // flag for startActivity to succeed.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                       }else {
                        Intent i = new Intent(context,WebActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            //在这里可以自己写代码去定义用户点击后的行为
        }
    }
}
