/*
 * Lists courseware entries in a RecyclerView, one row per element, each showing a name and a type
 * icon loaded through Glide. Taps on a row's download text are passed, with the row position, to
 * the listener set through setOnitemClickShareLintener. A private method sends goods, product and
 * stage ids to a pre-reply check endpoint through RxHttpUtils, parses the JSON reply with Gson,
 * then opens a reply page through a deep link carrying the note and reply user ids, sends the user
 * to login, or shows the server message, depending on the returned code.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.DownloadListBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform1;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PdfDownLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Passed to the login flow when the pre-reply check returns 401.
     */
    private Activity activity;
    private LayoutInflater inflater;
    private List<DownloadListBean.DataBean.CoursewareListBean> dataList;
    private OnitemClickShare shareClickListener;

    public PdfDownLoadAdapter(List<DownloadListBean.DataBean.CoursewareListBean> dataList, LayoutInflater inflater, Context context, Activity activity){
        this.dataList = dataList;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // Only one row type exists, so every view type inflates the same layout.
            return new ActivityViewHolder(inflater.inflate(R.layout.item_pdf_download_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ActivityViewHolder)holder).downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set are ignored; the position passed is the one
                // captured when this row was last bound.
                if (shareClickListener != null) {
                    shareClickListener.onItemClick(position);
                }
            }
        });

        ((ActivityViewHolder)holder).nameView.setText(dataList.get(position).getName());
        // The same image serves as placeholder while loading and as fallback on failure, and
        // GlideRoundTransform1 is applied to the loaded image.
        Glide.with(context).load(dataList.get(position).getDownloadTypeLogo()).apply(new RequestOptions().placeholder(R.mipmap.top3).error(R.mipmap.top3).transform(new GlideRoundTransform1(context))).into(((ActivityViewHolder)holder).iconImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if (AppUtils.isFastClick()) {

            }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, so an empty list shows no rows.
        return dataList.size();
    }

    /**
     * 先请求接口校验，通过后进入回复界面
     */
    private void checkBeforeReply(int goodsId, int productId,int stageId, int noteId, int replyUserId){
        // Only goodsId, productId and stageId are sent; noteId and replyUserId are used just to
        // build the deep link after a successful check.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        map.put("stageId", stageId);

        // Transformer.switchSchedulers sets the threads the request and its callbacks run on; the
        // result arrives in onSuccess as the raw response string.
        RxHttpUtils.createApi(NewAndroidApi.class).beforeCreateReviews(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onSuccess(String response) {
                try {
                    // A malformed body throws inside this try, and the catch only prints the stack
                    // trace, so the user sees no toast and no navigation.
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    // Code 200 opens the reply page; 401 goes through the expired-login path; any
                    // other code, such as 500, shows the server's msg as a toast.
                    if (baseBean.getCode() == 200) {
                        AppLinksUtil.getlinkport("toppps://replyCommite?" + "noteId" + "=" + noteId
                                + "&replyUserId" + "=" + replyUserId, context);
                    } else if (baseBean.getCode() == 401) {
                        // Runs before the login screen opens, so the 401 handling is done first.
                        AppUtils.dealNet401();
                        AppUtils.goToOneLogin(context, activity);
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(String errorMsg) {
                // Network or transport failures arrive here with the library's message, which is
                // shown as a toast.
                ToastUtils.showToast(errorMsg);
            }

            @Override
            protected String setTag() {
                // Tag string the library attaches to this request.
                return "取消网络请求LianXiFragment";
            }
        });
    }

    public interface OnitemClickShare{
        void onItemClick(int postion);
    }

    /**
     * Can be called before or after rows are bound, because each click reads the field at click
     * time; passing null disables click reporting.
     */
    public void setOnitemClickShareLintener(OnitemClickShare onItemClickListener) {
        this.shareClickListener = onItemClickListener;
    }

    /**
     * Looks up the name, download text and icon views by id once per inflated row.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView nameView,downloadView;
        ImageView iconImage;

        public ActivityViewHolder(final View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            downloadView = itemView.findViewById(R.id.tv_xiazai);
            iconImage = itemView.findViewById(R.id.iv);
        }
    }
}
