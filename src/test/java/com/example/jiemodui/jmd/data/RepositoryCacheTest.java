/*
 * Exercises the Repository's file cache through requestNews2 and requestMarkNews against the test
 * server. news() asks for category 0, page 1 with a given row count, blocks on the result and
 * collects the ids. A size that differs from the count asked for therefore shows the answer came
 * from the cache. The tests show that a stored entry is reused even when more rows are asked for,
 * and that isUpdate or an entry aged past two minutes goes back to the server. They also show that
 * entries are kept apart by category and by user.
 */
package com.example.jiemodui.jmd.data;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.JMDApp;
import com.example.jiemodui.jmd.moudle.NewsBean;
import com.example.jiemodui.jmd.utils.AppManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Repository answers from its cache files within @LifeCache, fetches anew when evicted or expired. */
public class RepositoryCacheTest extends AppTestCase {

    private static List<String> news(int count, boolean isUpdate) {
        List<String> ids = new ArrayList<>();
        Repository repository = JMDApp.getInstance().getRepository();
        // toBlocking().single() waits for the one emission; count is how many rows the server
        // would return.
        for (NewsBean n : repository.requestNews2(0, 1, count, isUpdate).toBlocking().single().getData()) {
            ids.add(n.getId());
        }
        return ids;
    }

    /** The second call (where the server would send 5 rows) gets the 2 cached ones; eviction refetches. */
    @Test
    public void secondRequestIsAnsweredFromCacheUntilEvicted() {
        List<String> first = news(2, false);
        assertEquals(2, first.size());
        // The entry for category 0, page 1 is a file under getFilesDir() whose name joins the
        // method with the key.
        assertTrue(new File(app().getFilesDir(), "getNewsList2$0_1").exists());
        // Asking for 5 returns the same 2 ids, so this call never reached the server.
        assertEquals(first, news(5, false));
        // isUpdate true fetches anew: 5 rows, the first 2 matching before. The next non-updating
        // call for 3 returns all 5, so the new answer replaced the stored entry.
        List<String> fresh = news(5, true);
        assertEquals(5, fresh.size());
        assertEquals(first, fresh.subList(0, 2));
        assertEquals(fresh, news(3, false));
    }

    /** An entry stored more than 2 minutes ago is fetched anew. */
    @Test
    public void entryOlderThanLifeCacheIsFetchedAnew() throws Exception {
        assertEquals(2, news(2, false).size());
        File file = new File(app().getFilesDir(), "getNewsList2$0_1");
        JsonObject record = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Backdates the stored time by 121000 ms, one second past the two-minute lifetime; the
        // rest of the record is written back unchanged.
        record.addProperty("time", record.get("time").getAsLong() - 121000);
        Files.write(file.toPath(), record.toString().getBytes(StandardCharsets.UTF_8));
        // 3 rows rather than the cached 2 means the server was asked again.
        assertEquals(3, news(3, false).size());
    }

    /** Page 1 of another category, or of another user's favourites, is not answered from the first one's entry. */
    @Test
    public void entriesAreKeptPerCategoryAndUser() throws Exception {
        Repository repository = JMDApp.getInstance().getRepository();
        news(2, false);
        List<String> ids = new ArrayList<>();
        for (NewsBean n : repository.requestNews2(3, 1, 2, false).toBlocking().single().getData()) ids.add(n.getId());
        // Category 3's first page is read straight from the server, so matching ids show
        // requestNews2 did not reuse category 0's entry.
        JSONArray list = call("App/getRelNews?cateId=3&p=1&v=2").getJSONArray("list");
        assertEquals(Arrays.asList(list.getJSONObject(0).getString("id"), list.getJSONObject(1).getString("id")), ids);

        signIn();
        // The signed-in user's first page of favourites holds 10 rows and is now cached for that
        // user.
        assertEquals(10, repository.requestMarkNews(AppManager.getValue(app(), "user_id"),
                AppManager.getValue(app(), "token"), 1, "", false).toBlocking().single().getData().size());
        // nanoTime makes the address unique per run, so registration yields a new user with no
        // favourites.
        String email = "cache" + System.nanoTime() + "@example.com";
        call("User/RegByEmail?pwd=x&name=other&email=" + email);
        JSONObject other = call("App/loginByEmail?email=" + email + "&pwd="
                + com.blankj.utilcode.utils.EncryptUtils.encryptMD5ToString("x"));
        // 0 rows for the new user shows the first user's cached page was not served.
        assertEquals(0, repository.requestMarkNews(other.getString("userId"), other.getString("token"), 1, "", false)
                .toBlocking().single().getData().size());
    }
}
