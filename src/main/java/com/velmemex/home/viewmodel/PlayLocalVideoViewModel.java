package com.velmemex.home.viewmodel;

import android.app.Application;
import android.content.Context;
import android.databinding.ObservableBoolean;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * View model of LocalVideoPlayActivity: what the viewing reports of a downloaded section carry
 * (section, class, course, progress in seconds, finished) and the activity's actions.
 */
public class PlayLocalVideoViewModel extends BaseViewModel {
    public int mProgress;
    public boolean accountInvalidation;
    public int mSectionId;
    public int mClassId;
    public int mCourseId;
    public boolean mIsFinished;
    public ObservableBoolean isShowShare = new ObservableBoolean();
    public ObservableBoolean isShowYear = new ObservableBoolean();
    private final Context context;
    private PlayActionListener actionListener;

    public PlayLocalVideoViewModel(Application application, Context context) {
        super(application);
        this.context = context;
    }

    public void setActionListener(PlayActionListener listener) {
        actionListener = listener;
    }

    public void enterVideoRequest() {
    }

    public void exitVideoRequest() {
    }

    public void onlineVideoRequest() {
    }

    public interface PlayActionListener {
        void showBar();

        void share();

        void finishPlay();

        void playPause();

        void changeSpeed();
    }
}
