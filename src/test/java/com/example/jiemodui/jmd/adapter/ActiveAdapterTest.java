/*
 * Checks that ActiveAdapter labels each campaign by its end time. Two ActiveBean rows are parsed
 * from JSON, one ending two minutes after now and one two minutes before. Each row is bound into
 * its own holder, and its active_end text is compared.
 */
package com.example.jiemodui.jmd.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.moudle.ActiveBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A campaign is 进行中 until its end time and 已结束 after it. */
public class ActiveAdapterTest extends AppTestCase {

    @Test
    public void endTimeMarksCampaign() {
        // The pattern gives a 14-digit timestamp, and the ±120000 ms (two-minute) offsets keep
        // both rows clear of the current time while the test runs.
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        long now = System.currentTimeMillis();
        String json = "[{\"picture\":\"//127.0.0.1/a.png\",\"datetimeEndOrign\":\"" + f.format(new Date(now + 120000))
                + "\"},{\"picture\":\"//127.0.0.1/a.png\",\"datetimeEndOrign\":\"" + f.format(new Date(now - 120000)) + "\"}]";
        List<ActiveBean> beans = new Gson().fromJson(json, new TypeToken<List<ActiveBean>>() {}.getType());
        ActiveAdapter adapter = new ActiveAdapter(beans, app());
        // The RecyclerView with a layout manager only serves as the parent for onCreateViewHolder;
        // the adapter is never set on it.
        RecyclerView parent = new RecyclerView(app());
        parent.setLayoutManager(new LinearLayoutManager(app()));
        String[] expected = {"进行中", "已结束"};
        for (int i = 0; i < expected.length; i++) {
            // A fresh holder for each position keeps row 0's text from carrying into row 1's
            // check.
            ActiveViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(expected[i], holder.active_end.getText().toString());
        }
    }
}
