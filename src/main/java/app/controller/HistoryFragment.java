package app.controller;

import androidx.fragment.app.Fragment;

/**
 * Settings page 5 outside the theme preview: an empty page.
 */
public class HistoryFragment extends Fragment {
}
