/*
 * Gives tab fragments a shared base. onCreateView builds a DroidTool from the host activity and
 * inflates the layout that the subclass names. dt therefore exists only once the view is being
 * created. initListMain calls getView(), so it works only after onCreateView has returned, for
 * example from onViewCreated.
 */
package base.library.droidTool.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.library.droidTool.DroidTool;
import base.library.droidTool.adapters.LinkAdapter;

import java.util.ArrayList;

import kmc.health.savethechildren.bangladesh.models.onboarding.HomeItem;
import kmc.health.savethechildren.bangladesh.models.onboarding.SyncItem;

/**
 * Base of the tab fragments: inflates getLayout(), sets dt, and builds a grid list of items.
 */
public abstract class BaseFragment<T> extends Fragment {

    public DroidTool dt;

    /**
     * Callbacks a host can implement to build the Home and Sync lists and to react to tile clicks;
     * BaseFragment itself does not call them.
     */
    public interface onFragmentListener {
        void onConfigMain(ArrayList<HomeItem> itemList);

        void onConfigSync(ArrayList<SyncItem> syncList);

        void onMainItemClick(int itemId);

        void onSubItemClick(int subItemId);
    }

    protected abstract int getLayout();

    public static BaseFragment newInstance(BaseFragment fragment) {
        // With an empty Bundle attached, getArguments() returns a non-null Bundle for any fragment
        // made through this method.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dt = new DroidTool(getActivity());
        return inflater.inflate(getLayout(), container, false);
    }

    /** Binds items to the RecyclerView recyclerId in a GridLayoutManager(spanCount) and returns the adapter. */
    public LinkAdapter<T> initListMain(String tag, int recyclerId, int rowLayout, ArrayList<T> items, int spanCount) {
        RecyclerView recyclerView = getView().findViewById(recyclerId);
        // A span count of 0 or less is raised to 1, which gives a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), Math.max(1, spanCount)));
        LinkAdapter<T> adapter = new LinkAdapter<T>(dt, items, rowLayout, 0, 0);
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
