/*
 * RecyclerView that keeps one EmptyViewAdapterObserver, built with this view and 0, attached to
 * whichever adapter is current. setAdapter detaches the observer from the previous adapter and
 * attaches it to the new one before the base class swaps adapters. setEmptyView only stores the
 * view in a public field.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.EmptyViewAdapterObserver;

public class EmptyRecyclerView extends RecyclerView {

    public View emptyView;
    public final EmptyViewAdapterObserver adapterDataObserver = new EmptyViewAdapterObserver(this, 0);

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Read before super.setAdapter, while getAdapter still returns the old adapter;
        // unregistering here stops the old adapter from notifying this view after it is replaced.
        // A null new adapter just leaves the observer detached.
        RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
