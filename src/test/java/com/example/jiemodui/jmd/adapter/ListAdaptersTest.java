package com.example.jiemodui.jmd.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.moudle.NewsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/** The news rows' kind label, and the sectioned rows' click index. */
public class ListAdaptersTest extends AppTestCase {

    private static RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new LinearLayoutManager(app()));
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 480, 8000);
        return list;
    }

    /** An empty topic list falls back to custom. */
    @Test
    public void emptyTopicFallsBackToCustom() {
        List<NewsBean> news = new Gson().fromJson("[{\"topic\":[],\"custom\":\"专题\"}]",
                new TypeToken<List<NewsBean>>() {}.getType());
        TestNewsAdapter adapter = new TestNewsAdapter(news, app());
        NewsHolder holder = adapter.onCreateViewHolder(list(adapter), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("专题", holder.news_kind.getText().toString());
    }

    /** A row in the second section reports its index among the items, past the section headers. */
    @Test
    public void sectionedRowReportsItemIndex() {
        SectionedAdapter adapter = new SectionedAdapter();
        adapter.addDatas(new ArrayList<>(Arrays.asList("a", "b")));
        int[] clicked = {-1};
        adapter.setOnItemClickLitener((view, position) -> clicked[0] = position);
        RecyclerView list = list(adapter);
        ShadowLooper.idleMainLooper();
        // section 1, item 0: after header 0, five items and header 1
        list.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.mark_re).performClick();
        assertEquals(5, clicked[0]);
    }
}
