package com.zoho.desk.asap.kb.fragments;

import androidx.fragment.app.Fragment;

/** The help center's article list; the search task saves its queries. */
public class DeskKBListFragment extends Fragment {
}
