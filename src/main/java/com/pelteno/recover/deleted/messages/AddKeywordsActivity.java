package com.pelteno.recover.deleted.messages;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ads.AdHelper;
import app.billing.MultiTypeAdapter;
import app.keywords.KeywordCallback;
import app.support.DispatchCallable;

/**
 * Keywords screen: the saved keywords and persons, which the notification listener raises an
 * alert for. They are kept as one list under "keywords"/"keywordList".
 */
public class AddKeywordsActivity extends AppCompatActivity implements KeywordCallback {
    public static final int DEFAULT_VALUE = 0;
    public String screenSource = "nav_drawer";
    public ArrayList<String> keywords;
    public MultiTypeAdapter adapter;
    public View emptyLayout;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_keywords);
        keywords = loadKeywords(this);
        adapter = new MultiTypeAdapter(this, this);
        adapter.items = keywords;
        RecyclerView list = findViewById(R.id.rvKeywords);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        emptyLayout = findViewById(R.id.noKeywordsAddedEmptyLayout);
        findViewById(R.id.addKeywords).setOnClickListener(new AddKeywordsClickListener(this, 0));
        findViewById(R.id.backIV).setOnClickListener(new AddKeywordsClickListener(this, 1));
        emptyLayout.setVisibility(keywords.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onKeywordsChanged(List list) {
        saveKeywords(this, list);
        adapter.notifyDataSetChanged();
        emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        AdHelper.showInterOrRunCallback(new DispatchCallable(this, 11), true, "keyword screen back pressed");
        super.onBackPressed();
    }

    public static ArrayList<String> loadKeywords(Context context) {
        String json = context.getSharedPreferences("keywords", Context.MODE_PRIVATE).getString("keywordList", null);
        ArrayList<String> list = json == null ? null : new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveKeywords(Context context, List list) {
        context.getSharedPreferences("keywords", Context.MODE_PRIVATE).edit().putString("keywordList", new Gson().toJson(list)).apply();
    }
}
