/*
 * Shows the user's messages in pages of ten, loads the next page when the last row scrolls into
 * view, and handles a tap in two server steps. Every call goes through request(), which sends the
 * token, the current page, the page size and a message id. The request code tells the answers
 * apart: 1 is a page of the list, 2 is one message's detail, and 3 is the read-status submit. A
 * detail answer triggers the submit and then either returns to MainActivity (message type 2) or
 * shows the message in a dialog. The submit answer marks the row read and broadcasts the new
 * unread count.
 */
package com.velmemex.educationapp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.MessageRequest;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.response.IntegerResponse;
import com.velmemex.educationapp.response.MessageDetailResponse;
import com.velmemex.educationapp.response.MessageInfoModel;
import com.velmemex.educationapp.response.MessageListResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's messages, page by page. A tap shows one (a live notice goes to the live tab) and marks it read.
 */
public class MessageListActivity extends BaseYActivity {
    private static final int PAGE_SIZE = 10;
    private RecyclerView recyclerView;
    private final List<MessageInfoModel> list = new ArrayList<>();
    /**
     * Page most recently requested. getList sets it before sending, so the answer handler knows
     * which page came back.
     */
    private int page;
    private boolean hasNextPage;
    /**
     * Stops a second page request while one is in flight; it is cleared on a list answer or on any
     * error.
     */
    private boolean loading;
    /**
     * Id of the message whose detail was last opened; it is used to mark the matching rows when
     * the status submit answers.
     */
    private int readId;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_message_list);
        setStatusBar(1001, R.color.title_bg_common);
        recyclerView = findViewById(R.id.message_list_rv);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new CommonAdapter<MessageInfoModel>(this, R.layout.item_message, list) {
            @Override
            public void convert(ViewHolder holder, final MessageInfoModel item) {
                holder.setText(R.id.item_message_title_tv, item.getTitle());
                holder.setText(R.id.item_message_time_tv, item.getTime());
                holder.setText(R.id.item_message_content_tv, item.getContent());
                // The dot shows only for unread messages; INVISIBLE keeps its space in the row.
                holder.setViewShowOrGone(R.id.item_message_dot_tv, item.isIsRead() ? View.INVISIBLE : View.VISIBLE);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only asks for the detail; the read submit and the display follow
                        // from its answer with code 2.
                        request(HttpUrlConstant.GET_MESSAGE_DETAIL, item.getMessageId(), 2);
                    }
                });
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Loads more only when the server reported another page, no load is running and
                // the last row is visible. With 10 rows this fires once position 9 shows, asking
                // for page + 1.
                if (hasNextPage && !loading && manager.findLastVisibleItemPosition() == list.size() - 1) {
                    getList(page + 1);
                }
            }
        });
        getList(1);
    }

    private void getList(int page) {
        // The page field is set before request() reads it.
        this.page = page;
        loading = true;
        request(HttpUrlConstant.GET_MESSAGE_LIST, 0, 1);
    }

    private void request(String url, int messageId, int code) {
        MessageRequest request = new MessageRequest();
        request.setToken(ShareInfoUtils.getUserToken(shareUtil));
        // Detail and status calls carry the current page too, since every call shares this
        // builder.
        request.setPage(page);
        request.setPageSize(PAGE_SIZE);
        request.setMessageId(messageId);
        setHttpParamsHead(url);
        setHttpParams(request);
        webHttpconnection.jsonPostValueRemoveCache(url, httpParams, code);
    }

    @Override
    public void requestJsonOnError(int requestCode) {
        super.requestJsonOnError(requestCode);
        loading = false;
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        // loading is cleared before any check, so a page that was refused can be requested again
        // by scrolling.
        if (requestCode == 1) {
            loading = false;
        }
        // The answer is parsed first as BaseResponse to check the code and success flag, then
        // parsed again into the type that the request code needs.
        BaseResponse base = getTByJsonString(json, BaseResponse.class);
        if (!ResultCode.checkCode(base.getResultCode(), aty)) {
            return;
        }
        if (!base.isMsg()) {
            ToastorByShort(base.getMessage());
            return;
        }
        if (requestCode == 1) {
            MessageListResponse response = getTByJsonString(json, MessageListResponse.class);
            // Page 1 replaces the list; later pages append to it.
            if (page == 1) {
                list.clear();
            }
            list.addAll(response.getInfo().getMessageList());
            hasNextPage = response.getInfo().isHasNextPage();
            recyclerView.getAdapter().notifyDataSetChanged();
        } else if (requestCode == 2) {
            MessageInfoModel message = getTByJsonString(json, MessageDetailResponse.class).getInfo();
            readId = message.getMessageId();
            // The read-status submit is sent as soon as the detail arrives, before the message is
            // shown.
            request(HttpUrlConstant.SUBMIT_STATUS, readId, 3);
            // Type 2 messages go to MainActivity with FromMsgAty. CLEAR_TOP with SINGLE_TOP reuses
            // an existing MainActivity and removes the screens above it, this one included.
            if (message.getMessageType() == 2) {
                startActivity(new Intent(this, MainActivity.class).putExtra("FromMsgAty", true)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else {
                new AlertDialog.Builder(this).setTitle(message.getTitle())
                        .setMessage(message.getContent() + "\n\n" + message.getTime())
                        .setPositiveButton(R.string.submit, null).show();
            }
        } else {
            // Code 3: every row carrying the read id is marked read, which covers duplicates
            // across pages.
            for (MessageInfoModel m : list) {
                if (m.getMessageId() == readId) {
                    m.setIsRead(true);
                }
            }
            recyclerView.getAdapter().notifyDataSetChanged();
            // Broadcasts MainActivity.MY_ACTION with Flag 2 and the unread count taken from the
            // status answer.
            sendBroadcast(new Intent(MainActivity.MY_ACTION).putExtra("Flag", 2)
                    .putExtra("NoReadMessageCount", getTByJsonString(json, IntegerResponse.class).getInfo()));
        }
    }
}
