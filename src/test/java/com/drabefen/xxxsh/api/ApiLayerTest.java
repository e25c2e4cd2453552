/*
 * Exercises the API layer through the real presenters, against the local server that ApiServerRule
 * starts. Each presenter gets a proxy view that only records method names and first arguments.
 * await pumps the main looper until a named call appears and returns its argument, so every
 * request is followed by an await before its result is checked. The tests cover registration, a
 * bookcase add, check, list and remove cycle, a server-side rejection and an unreachable server.
 */
package com.drabefen.xxxsh.api;

import com.drabefen.xxxsh.ApiServerRule;
import com.drabefen.xxxsh.App;
import com.drabefen.xxxsh.base.Constant;
import com.drabefen.xxxsh.bean.GetBookCaseByMideBean;
import com.drabefen.xxxsh.bean.InsertMerchantBean;
import com.drabefen.xxxsh.bean.IsexistBookCaseBean;
import com.drabefen.xxxsh.view.a_contract.MuLuContract;
import com.drabefen.xxxsh.view.a_contract.RegContract;
import com.drabefen.xxxsh.view.a_contract.ShuJiaContract;
import com.drabefen.xxxsh.view.a_contract.Tab1Contract;
import com.drabefen.xxxsh.view.a_contract.TokenContract;
import com.drabefen.xxxsh.view.a_presenter.MuLuPresenter;
import com.drabefen.xxxsh.view.a_presenter.RegPresenter;
import com.drabefen.xxxsh.view.a_presenter.ShuJiaPresenter;
import com.drabefen.xxxsh.view.a_presenter.Tab1Presenter;
import com.drabefen.xxxsh.view.a_presenter.TokenPresenter;
import com.drabefen.xxxsh.view.readbook.ReadSettingManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    /**
     * Written by the proxy handler and read by await, so both lock on it.
     */
    private final List<Object[]> calls = new ArrayList<>();

    /** A view of the given contract that records each call with its first argument. */
    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        // The handler returns null for every call, whatever the method.
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            synchronized (calls) {
                // Only the first argument is kept; a call with no arguments records null.
                calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
            }
            return null;
        });
    }

    /** Runs the main looper until the view got the named call, and returns its argument. */
    private Object await(String method) throws InterruptedException {
        // Gives up after 10 s of wall time. Each round idles the looper so that results posted
        // from network threads reach the proxy, then sleeps 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            synchronized (calls) {
                for (Object[] call : calls) {
                    if (call[0].equals(method)) {
                        // Removing the entry while iterating is fine because the method returns at
                        // once. Removing it also makes a later await for the same name wait for a
                        // new call.
                        calls.remove(call);
                        return call[1];
                    }
                }
            }
            Thread.sleep(20);
        }
        // The failure message lists the calls that did arrive, which shows what the view got
        // instead.
        fail("no " + method + " in " + names());
        return null;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Object[] call : calls) {
            names.add((String) call[0]);
        }
        return names;
    }

    private Api api() {
        return App.getAppComponent().getApi();
    }

    /**
     * Registers the given device id and returns the merchant id that the view received through
     * showinsertMerchant.
     */
    private int register(String uuid) throws InterruptedException {
        RegPresenter presenter = new RegPresenter(api());
        presenter.attachView(view(RegContract.View.class));
        presenter.insertMerchant(uuid);
        return ((InsertMerchantBean) await("showinsertMerchant")).getData();
    }

    @Test
    public void registrationStoresTheMerchantIdAndKeepsItForTheSameDevice() throws Exception {
        // The same uuid must map to the same id and a different uuid to a different id, and the id
        // must also be stored in ReadSettingManager.
        int id = register("install-a");
        assertNotEquals(0, id);
        assertEquals(id, ReadSettingManager.getInstance().getuser_id());
        assertEquals(id, register("install-a"));
        assertNotEquals(id, register("install-b"));
    }

    @Test
    public void bookcaseRoundTrip() throws Exception {
        register("install-shelf");
        // Takes the first book of rank "1" as the shelf entry, fetched with a blocking call.
        String siteId = api().rank("1").toBlocking().first().getData().get(0).getSiteId();
        TokenPresenter token = new TokenPresenter(api());
        token.attachView(view(TokenContract.View.class));
        ShuJiaPresenter shelf = new ShuJiaPresenter(api());
        shelf.attachView(view(ShuJiaContract.View.class));
        Tab1Presenter list = new Tab1Presenter(api());
        list.attachView(view(Tab1Contract.View.class));

        // A token is fetched before the insert, and Constant.SUBMITTOKEN is expected to be filled
        // by it.
        token.getToken();
        await("showgetToken");
        assertFalse(Constant.SUBMITTOKEN.isEmpty());
        shelf.insertBookCase(siteId, "");
        await("showinsertBookCase");
        shelf.isexistBookCase(siteId);
        assertTrue(((IsexistBookCaseBean) await("showisexistBookCase")).isData());
        list.getBookCaseByMide(1);
        GetBookCaseByMideBean page = (GetBookCaseByMideBean) await("showgetBookCaseByMide");
        assertEquals(siteId, page.getData().getArticles().get(0).getSiteId());

        // A fresh token is fetched again before the removal instead of reusing the first one.
        token.getToken();
        await("showgetToken");
        shelf.removeBookCase(siteId);
        await("showremoveBookCase");
        shelf.isexistBookCase(siteId);
        assertFalse(((IsexistBookCaseBean) await("showisexistBookCase")).isData());
    }

    @Test
    public void aRejectedReplyIsNotHandedToTheView() throws Exception {
        MuLuPresenter presenter = new MuLuPresenter(api());
        presenter.attachView(view(MuLuContract.View.class));
        // An unknown book id makes the server reject the request. The view must get showError with
        // this message, and because names() is empty after that await removed it, no other call.
        presenter.getDefaultChapters("no-such-book");
        assertEquals("暂未收录，敬请期待！", await("showError"));
        assertTrue(names().isEmpty());
    }

    @Test
    public void aNetworkFailureReachesShowError() throws Exception {
        // Binding port 0 and then closing the socket yields a free port on which nothing listens.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String url = System.getProperty("api.base.url");
        // The base URL is swapped only while this Api is built, then restored so later tests still
        // reach the server.
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
        Api deadApi = new Api(new OkHttpClient());
        System.setProperty("api.base.url", url);
        TokenPresenter presenter = new TokenPresenter(deadApi);
        presenter.attachView(view(TokenContract.View.class));
        presenter.getToken();
        // The connection failure must reach showError with an empty message.
        assertEquals("", await("showError"));
    }
}
