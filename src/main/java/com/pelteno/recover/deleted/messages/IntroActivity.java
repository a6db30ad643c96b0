package com.pelteno.recover.deleted.messages;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.chat.ui4.ItemViewHolder;

/**
 * First-run onboarding: two pages in a ViewPager2, whose buttons (IntroActions) go forward, back,
 * or on to the language choice and then the main screen.
 */
public class IntroActivity extends AppCompatActivity {
    public final String TAG = "IntroActivity";
    public ItemViewHolder binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.intro_activity, null, false);
        ViewPager2 pager = root.findViewById(R.id.viewpager2);
        binding = new ItemViewHolder((ViewGroup) root, root, pager);
        setContentView(root);
        pager.setAdapter((RecyclerView.Adapter) new IntroActions(this, 3).invoke());
    }
}
