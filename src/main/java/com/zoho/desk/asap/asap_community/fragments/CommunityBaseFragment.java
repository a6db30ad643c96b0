package com.zoho.desk.asap.asap_community.fragments;

import androidx.fragment.app.Fragment;

/** Base of the help center's community screens; the search task saves their queries. */
public class CommunityBaseFragment extends Fragment {
}
