/*
 * Shows a list of feedback entries, each with its title, question type, feedback id, times, reply
 * text and two horizontal strips of image thumbnails. Each row lets the user copy the id, contact
 * service, or mark the entry resolved. The adapter works directly on the list the caller passed
 * in, so a row removed after a successful read request is also gone from that list. Binding wires
 * every button afresh for each row. The resolve button calls markFeedbackRead, which posts the id
 * and, on a 200 reply, either drops that row or, for the last row, leaves for the commit screen
 * and finishes the host activity.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.FeedBackListBean;
import com.mivovia.top.framework.client.minefragment.BigPicNoShareActivity;
import com.mivovia.top.framework.client.minefragment.CommitFeedBackActivity;
import com.mivovia.top.framework.client.minefragment.PicAdapter1;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class FanKuiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so removals made in markFeedbackRead are visible to whoever
     * passed the list in, and getItemCount reads its live size.
     */
    private List<FeedBackListBean.DataBean.FeedbackListBean> feedbackList;
    private Context context;
    /**
     * Shared by every click handler. Each handler overwrites it just before calling startActivity,
     * so it carries no state from one click to the next.
     */
    private Intent intent;

    /**
     * Supplies the layout inflater for rows and is the activity finished when the last entry is
     * resolved.
     */
    private Activity activity;
    private OnitemClick itemClickListener;

    public FanKuiAdapter(List<FeedBackListBean.DataBean.FeedbackListBean> feedbackList, Context context,Activity activity) {
        this.feedbackList = feedbackList;
        this.context = context;
        this.activity=activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so the layout root's size attributes take effect.
        return new ActivityViewHolder(activity.getLayoutInflater().inflate(R.layout.item_fankui_layout,parent,false));

    }

    /**
     * Looks up each row view once per inflation so binding does no findViewById calls. ll1 holds
     * the user's images and ll2 holds the reply images.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView copyButton;
        TextView titleView;
        TextView errorTypeView;
        RecyclerView imageList;
        RecyclerView replyImageList;
        TextView contentView;
        TextView timeView;
        TextView orderNumberView;
        TextView commitTimeView;
        TextView feedContentView;
        TextView connectServiceButton;
        TextView resolveButton;
        TextView feedTitleView;



        public ActivityViewHolder(View view) {

            super(view);
            titleView=view.findViewById(R.id.tv_title);
            copyButton=view.findViewById(R.id.tv_copy);
            errorTypeView=view.findViewById(R.id.tv_error_type);
            imageList=view.findViewById(R.id.ll1);
            replyImageList=view.findViewById(R.id.ll2);
            contentView=view.findViewById(R.id.tv_content);
            timeView=view.findViewById(R.id.tv_time);
            feedTitleView=view.findViewById(R.id.tv_title_feed);
            orderNumberView=view.findViewById(R.id.tv_ordernumb);
            feedContentView=view.findViewById(R.id.tv_content_feed);
            resolveButton=view.findViewById(R.id.tv_jiejue);
            connectServiceButton=view.findViewById(R.id.tv_connect_service);
            commitTimeView=view.findViewById(R.id.tv_commit_time);
        }
    }
    /**
     * Tells the server the feedback with this id is read. On a 200 reply it drops the row with
     * this id. If that row was the last one, it opens the commit screen and finishes the host
     * activity instead.
     */
    private void markFeedbackRead(int feedbackId){

        // The request body is a single map entry keyed feedbackId.
        HashMap<String,Integer> hashMap=new HashMap<>();
        hashMap.put("feedbackId",feedbackId);
        RxHttpUtils.createApi(AndroidApi.class)
                .readFeedback(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The reply arrives as a raw string and is parsed here. Only code 200
                        // counts as success; any other code shows the server's msg and leaves the
                        // list unchanged.
                        BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                        if (baseBean.getCode() == 200) {
                            ToastUtils.showToast("已解决");
                            try {
                                // The entry is looked up by id at reply time, so earlier removals
                                // cannot shift it onto a different row or past the end.
                                int index = -1;
                                for (int i = 0; i < feedbackList.size(); i++) {
                                    if (feedbackList.get(i).getFeedbackId() == feedbackId) {
                                        index = i;
                                        break;
                                    }
                                }
                                if (index < 0) {
                                    return;
                                }
                                // When the matched entry is the only one left, the list is not
                                // emptied. The commit screen is opened and the host activity
                                // finished instead, so this path never renders an empty list.
                                if (feedbackList.size()==1){
                                    intent=new Intent(context, CommitFeedBackActivity.class);
                                    context.startActivity(intent);
                                    activity.finish();

                                }else {
                                    // Removing and then calling notifyDataSetChanged rebinds the
                                    // visible rows, which also refreshes the position each row's
                                    // resolve handler captured.
                                    feedbackList.remove(index);
                                    notifyDataSetChanged();
                                }

                            }catch (Exception e){
                                // Any failure while updating the list or starting the activity is
                                // only printed; the success toast has already been shown by then.
                                e.printStackTrace();
                            }


                        } else {
                            ToastUtils.showToast(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {

                        // Network or parse failures reported by the observer only show the
                        // message, and the list stays as it was.
                        ToastUtils.showToast(errorMsg);


                    }
                });


    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast holds for all rows.
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) viewHolder;
            activityViewHolder.titleView.setText(feedbackList.get(position).getTitle());
            activityViewHolder.contentView.setText(feedbackList.get(position).getContent());
            activityViewHolder.timeView.setText(feedbackList.get(position).getReplyTime());
            // The label prefix is five characters, so the span from index 5 to the end colours
            // only the value. For example, a type name of 4 characters gives a 9-character string,
            // and characters 5 to 9 take the grey colour.
            SpannableString spannableString1=new SpannableString("问题类型："+feedbackList.get(position).getTypeName());
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),5,spannableString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            activityViewHolder.errorTypeView.setText(spannableString1);
            // Same five-character prefix rule. For id 123 the text has 8 characters, and
            // characters 5 to 8 are coloured.
            SpannableString spannableString2=new SpannableString("反馈编号："+feedbackList.get(position).getFeedbackId());
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),5,spannableString2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            activityViewHolder.orderNumberView.setText(spannableString2);
            SpannableString spannableString3=new SpannableString("提交时间："+feedbackList.get(position).getReplyTime());
            spannableString3.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),5,spannableString3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            activityViewHolder.commitTimeView.setText(spannableString3);
            activityViewHolder.feedContentView.setText(feedbackList.get(position).getReplyContent());
            activityViewHolder. titleView.setText(feedbackList.get(position).getTitle());
        activityViewHolder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the whole displayed text of the id view, label prefix included, not just
                // the numeric id.
                ClipboardManager copy = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                copy.setText(activityViewHolder.orderNumberView.getText());
                ToastUtils.showToast("复制成功");
            }
        });
        activityViewHolder.connectServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands off to AppUtils with an empty first argument and the host activity.
                AppUtils.loginRongYun("",activity);

            }
        });
        activityViewHolder.resolveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured by the closure at bind time. markFeedbackRead removes the
                // entry by its id, not by this position.
                markFeedbackRead(feedbackList.get(position).getFeedbackId());
            }
        });

            // Images come as one comma-separated string. For a value such as "," split drops
            // trailing empty strings and returns no elements. In that case neither visibility
            // branch runs, and the strip keeps whatever visibility its recycled holder last had.
            String images = feedbackList.get(position).getImages();

            if (images.length()>0){
                final String[] imageUrls = images.split(",");
                if (imageUrls.length>0) {
                    activityViewHolder.imageList.setVisibility(View.VISIBLE);
                    // A new adapter and layout manager are made on every bind, so a recycled
                    // holder never keeps another row's thumbnails.
                    PicAdapter1 adapter = new PicAdapter1(imageUrls, LayoutInflater.from(context),context);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                    mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    activityViewHolder.imageList.setLayoutManager(mLayoutManager);
                    activityViewHolder.imageList.setAdapter(adapter);

                    adapter.setOnitemClickLintener(new PicAdapter1.OnitemClick() {
                        @Override
                        public void onItemClick(int position1) {

                            // The full URL array and the tapped index are passed so the viewer can
                            // open on that image. The cast selects the Serializable overload of
                            // putExtra for the String array.
                            intent = new Intent(context, BigPicNoShareActivity.class);
                            intent.putExtra("bigpicurl", (Serializable) imageUrls);
                            intent.putExtra("position", position1);
                            context.startActivity(intent);

                        }
                    });
                }
            }else {
                activityViewHolder.imageList.setVisibility(View.GONE);

            }

        // Reply images follow the same rules as the user's images and fill the second strip.
        String images2 = feedbackList.get(position).getReplyImages();
        if (images2.length()>0){
            final String[] imageUrls = images2.split(",");
            if (imageUrls.length>0) {
                activityViewHolder.replyImageList.setVisibility(View.VISIBLE);
                PicAdapter1 adapter = new PicAdapter1(imageUrls, LayoutInflater.from(context),context);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                activityViewHolder.replyImageList.setLayoutManager(mLayoutManager);
                activityViewHolder.replyImageList.setAdapter(adapter);

                adapter.setOnitemClickLintener(new PicAdapter1.OnitemClick() {
                    @Override
                    public void onItemClick(int position1) {

                        intent = new Intent(context, BigPicNoShareActivity.class);
                        intent.putExtra("bigpicurl", (Serializable) imageUrls);
                        intent.putExtra("position", position1);
                        context.startActivity(intent);

                    }
                });
            }
        }else {
            activityViewHolder.replyImageList.setVisibility(View.GONE);

        }
    }

    public interface OnitemClick {
        void OnItemClick(int position);
    }


    public void OnItemClickListenner(OnitemClick itemListener) {
        this.itemClickListener = itemListener;
    }


    @Override
    public int getItemCount() {
        // The count follows the live list, so it drops by one after each successful resolve that
        // is not the last.
        return feedbackList.size();
    }


}
