/*
 * Search screen with hot-word tags, a stored search history, live suggestions while typing and a
 * result list, all served by SearchPresenter, which answers through the show* methods. configViews
 * attaches the view, requests hot words, wires the tag and text listeners, loads history and
 * finally builds both adapters in initList. Editing the box toggles between suggestions and
 * results. Every search goes through search(), which queries the presenter and records the term
 * with saveHis. History is kept as a JSON string array in ShareManeger, and showHis rebuilds
 * HisList from it after each change.
 */
package com.drabefen.xxxsh.view.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.adapter.SearchAutodapter;
import com.drabefen.xxxsh.adapter.SearchResultAdapter;
import com.drabefen.xxxsh.base.BaseMainActivity;
import com.drabefen.xxxsh.bean.AutoSuggestBean;
import com.drabefen.xxxsh.bean.GetHotWordBean;
import com.drabefen.xxxsh.bean.SerachBean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerMainComponent;
import com.drabefen.xxxsh.manager.ShareManeger;
import com.drabefen.xxxsh.util.IMEUtils;
import com.drabefen.xxxsh.util.NullStr;
import com.drabefen.xxxsh.view.a_contract.SearchContract;
import com.drabefen.xxxsh.view.a_presenter.SearchPresenter;
import com.drabefen.xxxsh.view.book.BookDetailActivity;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.gujun.android.taggroup.TagGroup;

public class SearchActivity extends BaseMainActivity implements SearchContract.View{
    /**
     * Filled by setupActivityComponent. configViews uses it immediately, so injection must happen
     * before configViews.
     */
    @Inject
    SearchPresenter mPresenter;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ib_search)
    ImageButton ib_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tag_group)
    TagGroup tag_group;
    @BindView(R.id.tag_histoy)
    TagGroup tag_histoy;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.ll_histoy)
    LinearLayout ll_histoy;
    @BindView(R.id.v_histoy)
    View v_histoy;
    @BindView(R.id.v_histoy1)
    View v_histoy1;
    @BindView(R.id.rv_auto)
    RecyclerView rv_auto;
    @BindView(R.id.rv_result)
    RecyclerView rv_result;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        mPresenter.getHotWord();
        // A tapped hot word fills the box and is saved to history but not searched. setText also
        // fires the text watcher, which requests suggestions for it.
        tag_group.setOnTagClickListener(s -> {
            et_search.setText(s);
            et_search.setSelection(s.length());
            saveHis(s);
        });
        tag_histoy.setOnTagClickListener(s -> {
            et_search.setText(s);
            et_search.setSelection(s.length());
            saveHis(s);
        });


        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Non-empty text writes the static SearchAutodapter.key, which all adapter instances
            // share, asks for suggestions and shows the suggestion list over the results. Empty
            // text hides the clear button, keeping its space, and removes both lists.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!NullStr.isEmpty(s.toString())){
                    visible(ib_search);
                    SearchAutodapter.key = s.toString();
                    mPresenter.autoSuggest(s.toString());
                    visible(rv_auto);
                    gone(rv_result);
                }else{
                    invisible(ib_search);
                    gone(rv_result,rv_auto);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Returning true marks the search action as handled even when the box is empty. This path
        // does not trim the text, unlike the tv_search button.
        et_search.setOnEditorActionListener((TextView v, int actionId, KeyEvent event)->{
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                IMEUtils.hideSoftInput(SearchActivity.this);
                String content = et_search.getText().toString();
                if (TextUtils.isEmpty(content))
                    return true;
                search(content);
                return true;
            }
            return false;
        });
        showHis();
        initList();
    }

    /**
     * mAdapter shows mList and mAdapter2 shows mList2. The show* callbacks refill these same list
     * objects in place, so the adapters never need new lists.
     */
    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter mAdapter2;
    private void initList(){
        rv_auto.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new SearchAutodapter(R.layout.adapter_search_auto,mList);
        rv_auto.setAdapter(mAdapter);

        // Item taps proceed only when ClickUtils.isFastClick returns true. The same gate is used
        // for result taps and button clicks.
        mAdapter.setOnItemClickListener((adapter, view, position)-> {
            if(ClickUtils.isFastClick()){
                String tag = mList.get(position).getTag();
                // Suggestions tagged "bookname" open that book's detail by id. Any other
                // suggestion is used as search text.
                if("bookname".equals(tag)){
                    BookDetailActivity.startActivity(getApplicationContext(),mList.get(position).getId());
                }else{
                    String s = mList.get(position).getText();
                    // If the suggestion already equals the trimmed box text, the box is left
                    // alone. Otherwise setText re-runs the watcher, which requests suggestions
                    // again before the search starts.
                    if(s.equals(et_search.getText().toString().trim())){
                        search(s);
                    }else{
                        et_search.setText(s);
                        et_search.setSelection(s.length());
                        saveHis(s);
                        search(s);
                    }
                }
            }
        });


        rv_result.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter2 = new SearchResultAdapter(R.layout.adapter_search_result,mList2);
        rv_result.setAdapter(mAdapter2);

        mAdapter2.setOnItemClickListener((adapter, view, position)-> {
            if(ClickUtils.isFastClick()){
                // Results open the detail screen using getSiteId.
                BookDetailActivity.startActivity(getApplicationContext(),mList2.get(position).getSiteId());
            }
        });
    }

    @OnClick({R.id.ib_back, R.id.ib_search, R.id.tv_search, R.id.tv_change, R.id.tv_clear})
    public void onViewClicked(View view) {
        if(ClickUtils.isFastClick()){
            switch (view.getId()) {
                case R.id.ib_back:
                    IMEUtils.hideSoftInput(this);
                    finish();
                    break;
                case R.id.ib_search:
                    // Clearing the text already runs the watcher's empty branch. Hiding both lists
                    // here gives the same state directly.
                    et_search.setText("");
                    gone(rv_auto,rv_result);
                    break;
                case R.id.tv_search:
                    search(et_search.getText().toString().trim());
                    break;
                case R.id.tv_change:
                    showHotWord();
                    break;
                case R.id.tv_clear:
                    // After stored history is removed, showHis finds no data and hides the whole
                    // history section.
                    ShareManeger.getInstance().removeHisList();
                    showHis();
                    break;
            }
        }
    }

    /**
     * Terms that NullStr treats as empty are dropped. Otherwise the request is sent and the term
     * is saved before any result arrives.
     */
    private void search(String s){
        if(NullStr.isEmpty(s))
            return;
        mPresenter.serach(s);
        saveHis(s);
    }

    // Moves the entry to the front and keeps at most 20 entries
    private void saveHis(String s){
        if(HisList.contains(s))
            HisList.remove(s);
        HisList.add(0,s);
        // Example: after a 21st term is added at the front, only the entry at index 20 is
        // collected and removed. removeAll works by value, which is enough because the
        // contains/remove step keeps each term only once.
        if(HisList.size()>20){
            List<String> HisListDel = new ArrayList<>();
            int i = 0;
            for (String string : HisList) {
                if(i>19){
                    HisListDel.add(string);
                }
                i++;
            }
            HisList.removeAll(HisListDel);
        }
        // The stored JSON is read back by showHis, so HisList always ends up matching what was
        // saved.
        Gson gson = new Gson();
        String His = gson.toJson(HisList);
        ShareManeger.getInstance().saveHisList(His);
        showHis();
    }

    private List<String> tagList = new ArrayList<>();
    /**
     * hotIndex keeps counting across batches, so each change shows the tags following the previous
     * batch.
     */
    private int hotIndex = 0;
    private List<String> HisList = new ArrayList<>();
    private List<AutoSuggestBean.DataBean> mList = new ArrayList<>();
    private List<SerachBean.DataBean> mList2 = new ArrayList<>();
    @Override
    public void showgetHotWord(GetHotWordBean data) {
        // hotIndex is not reset here, so the first batch of a new list starts at hotIndex modulo
        // its size.
        tagList.clear();
        tagList.addAll(data.getData());
        showHotWord();
    }

    @Override
    public void showautoSuggest(AutoSuggestBean data) {
        // Clearing and notifying first means an empty or null reply leaves no old suggestions on
        // screen.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        if(data.getData()!=null && data.getData().size()>0){
            visible(rv_auto);
            mList.addAll(data.getData());
            mAdapter.notifyDataSetChanged();
        }else{
            gone(rv_auto);
        }
    }

    @Override
    public void showserach(SerachBean data) {
        IMEUtils.hideSoftInput(this);
        mList2.clear();
        mAdapter2.notifyDataSetChanged();
        if(data.getData()!=null){
            mList2.addAll(data.getData());
        }
        mAdapter2.notifyDataSetChanged();
        // The result list is shown only when there are results. An empty reply leaves the
        // suggestion list as it was.
        if(mList2.size()>0){
            visible(rv_result);
            gone(rv_auto);
        }
    }
    @Override
    public void showError(String msg) {}
    @Override
    public void complete() {}

    // Shows the next batch of up to 10 hot words, cycling through the list
    private synchronized void showHotWord(){
        // Example: with 25 tags and hotIndex 20, the batch takes indices 20 to 24, then 0 to 4,
        // and hotIndex ends at 30. With no tags, size is 0, the loop never divides by the list
        // size, and an empty array is set.
        int size = Math.min(10, tagList.size());
        String[] tags = new String[size];
        for (int i = 0; i < size && i<tagList.size(); i++) {
            tags[i] = tagList.get(hotIndex%tagList.size());
            hotIndex++;
        }
        tag_group.setTags(tags);
    }

    private synchronized void showHis(){
        // HisList is discarded and reloaded from storage on every call. No stored string hides the
        // four history views.
        HisList.clear();
        String data = ShareManeger.getInstance().getHisList();
        if(!NullStr.isEmpty(data)){
            visible(v_histoy1,ll_histoy,v_histoy,tag_histoy);
            Gson gson = new Gson();
            Type listType = new TypeToken<List<String>>(){}.getType();
            HisList.addAll( gson.fromJson(data, listType));
            int size = HisList.size();
            String[] tags = new String[size];
            for (int i = 0; i < size; i++) {
                tags[i] = HisList.get(i);
            }
            tag_histoy.setTags(tags);
        }else{
            gone(v_histoy1,ll_histoy,v_histoy,tag_histoy);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching undoes the attachView made in configViews.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
