/*
 * Links three views to KnowledgeSearchTwoActivity. The constructor finds each view by id in source
 * and assigns it to the target's field, failing if a view is missing or of the wrong type. unbind
 * nulls those fields and the stored target.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

public class KnowledgeSearchTwoActivity_ViewBinding<T extends KnowledgeSearchTwoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KnowledgeSearchTwoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleview = Utils.findRequiredViewAsType(source, R.id.itleview, "field 'titleview'", TitleView.class);
    target.knowledgeSearchRecyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.knowledge_search_recyclerView_two, "field 'knowledgeSearchRecyclerViewTwo'", MySwipeRefreshLayout.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.activity_knowledge_search_two_noinfoview, "field 'noInfoView'", NoInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleview = null;
    target.knowledgeSearchRecyclerViewTwo = null;
    target.noInfoView = null;

    this.target = null;
  }
}
