/*
 * Shows a list of stage entries as rows, each with a mark label, the stage name with a header
 * image set inline, and an optional count button. onBindViewHolder fills each row, resets it to
 * collapsed, and wires click handlers that read stageList and the bound position when tapped. Both
 * the row container and the count view act on the stage's expandType: 0 opens a prompt dialog, 1
 * toggles an inner goods list and a more button, and 2 toggles rootView and a guide image. A row's
 * open or closed state is kept only in the count view's selected flag.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.ScrowtoyanxiuBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.view.CenterVerticalImageSpan;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZSXTAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor stores this list by reference. getItemCount and every handler read it
     * directly, so it must be non-null.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.XtStageListBean> stageList;

    private ZSXTAdapter.OnitemClick itemClickListener;

    public void setOnitemClickLintener(final ZSXTAdapter.OnitemClick itemClickLintener) {
        this.itemClickListener = itemClickLintener;
    }

    /**
     * The inflater is used both for row layouts and for the dialogs that click handlers build. The
     * context is used for resources, Glide loads, dp sizes and link routing.
     */
    public ZSXTAdapter(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.XtStageListBean> stageList, LayoutInflater inflater, Context context) {
        this.stageList = stageList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        // Each stage entry is one row, so an empty list shows nothing.
        return stageList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Every row uses the same layout and viewType is ignored. attachToRoot is false because
        // RecyclerView attaches the view itself.
        return new ZSXTAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_stage_zs_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // goodsList is fetched once per bind and captured by the handlers below. Only type-1
            // rows call size() on it, so it needs to be non-null only for those rows.
            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.XtStageListBean.GoodsListBean> goodsList=stageList.get(position).getGoodsList();
        // The cast holds because onCreateViewHolder only ever returns ActivityViewHolder.
        ZSXTAdapter.ActivityViewHolder holder1 = (ZSXTAdapter.ActivityViewHolder) holder;
        // Concatenating with an empty string makes a null mark display as the text "null" instead
        // of throwing.
        holder1.infoView.setText(stageList.get(position).getMark() + "");
        // Only whether markIcon is empty matters here. The icon shown is always the local faxian4
        // drawable on the left, and the else branch clears it so a recycled holder does not keep
        // an earlier row's icon.
        if (!TextUtils.isEmpty(stageList.get(position).getMarkIcon())) {
            Drawable dw = context.getResources().getDrawable(R.mipmap.faxian4);
            // setCompoundDrawables uses the drawable's current bounds as they are, so bounds must
            // be set first or the icon is drawn at zero size.
            dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
            holder1.infoView.setCompoundDrawables(dw, null, null, null);
        } else {
            Drawable dw = context.getResources().getDrawable(R.mipmap.faxian4);
            dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
            holder1.infoView.setCompoundDrawables( null, null, null, null);
        }
        final String stageName = stageList.get(position).getStageName();
        // The plain name is set right away so the row has text before the image arrives, or if it
        // never does. The spannable version below replaces it.
        holder1.nameView.setText(stageName);
        // asBitmap makes Glide decode a static bitmap, so an animated source yields a single frame
        // that fits in an ImageSpan.
        Glide.with(context)
                .asBitmap()//close-gif
                .load(stageList.get(position).getFooterUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // getAdapterPosition returns NO_POSITION (-1) while an update is pending or after
                // removal. In that case, or once the holder shows another row, a late bitmap is
                // dropped.
                if (resource != null && holder.getAdapterPosition() == position) {
                    try {
                        Drawable drawable = new BitmapDrawable(resource);
                        // The badge is drawn into a fixed 36 by 15 dp box whatever the bitmap's
                        // own size, so the bitmap is scaled to that box.
                        drawable.setBounds(0, 0, ScreenUtil.dp2Px(36.0F, context), ScreenUtil.dp2Px(15.0F, context));
                        String icon = "  ";//首个字符由图标替换
                        String descrip = stageName;
                        // For a stage named "Stage A" the text is "  Stage A" (9 chars). The span
                        // covers index 0 only, so the second space stays as a gap between badge
                        // and name. A null name gives "  null".
                        SpannableString spannableString = new SpannableString(icon + descrip);
                        CenterVerticalImageSpan imageSpan = new CenterVerticalImageSpan(drawable);
                        // This uses the holder captured at bind time, and is applied only while
                        // the holder is still bound to this position.
                        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ((ActivityViewHolder) holder).nameView.setText(spannableString, TextView.BufferType.SPANNABLE);

                    } catch (Exception e) {
                        // Any failure while building the span is rethrown unchecked, so it
                        // surfaces on the main thread where Glide delivers the bitmap.
                        throw new RuntimeException(e);

                    }
                }
            }
        });

        // The count view shows only when the stage has button text. At bind time its trailing icon
        // is the selector_sf drawable, and the first toggle replaces it with a fixed collapsed or
        // expanded icon.
        if (!TextUtils.isEmpty(stageList.get(position).getBtnText())) {
            holder1.courseCountView.setVisibility(View.VISIBLE);
            holder1.courseCountView.setText(stageList.get(position).getBtnText()+"");
            Drawable dw = context.getResources().getDrawable(R.drawable.selector_sf);
            dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
            holder1.courseCountView.setCompoundDrawables(null, null, dw, null);


        } else {
            // A GONE view receives no taps, so for such rows only the row container can trigger
            // the expandType actions.
            holder1.courseCountView.setVisibility(View.GONE);
        }

        // A null text leaves the button blank.
        holder1.moreButton.setText(stageList.get(position).getMoreBtnText());
        // These resets run on every bind so that a holder recycled from an expanded row does not
        // carry over its open list, guide image or selected flag into the new row.
        holder1.courseCountView.setSelected(false);
        holder1.moreButton.setVisibility(View.GONE);
        holder1.rootView.setVisibility(View.GONE);
        holder1.innerRecyclerView.setVisibility(View.GONE);
        holder1.guideImageView.setVisibility(View.GONE);
        // The inner list is built only when it can expand. It is hidden above, so every row
        // starts collapsed.
        if (stageList.get(position).getExpandType()==1&&goodsList.size() > 0) {
            // A new layout manager and inner adapter are created on each qualifying bind,
            // replacing any from this holder's previous row. Rows that skip this branch keep the
            // old adapter, but the list stays hidden.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            ((ActivityViewHolder) holder).innerRecyclerView.setLayoutManager(layoutManager);
            ZSXTInnerAdapter adapter = new ZSXTInnerAdapter(goodsList, LayoutInflater.from(context), context);
            ((ActivityViewHolder) holder).innerRecyclerView.setAdapter(adapter);

            // The position parameter here shadows the outer row position. It indexes goodsList, so
            // it is a position in the inner list.
            adapter.setOnitemClickLintener(new ZSXTInnerAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    AppLinksUtil.getlinkport(goodsList.get(position).getRouteUrl(), context);
                }
            });

        }
        // The more button routes to the stage's own routeUrl. Only the type-1 expand branches make
        // it visible.
        holder1.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLinksUtil.getlinkport(stageList.get(position).getRouteUrl(), context);
            }
        });
        // expandType is read from stageList at tap time, not at bind time. Values other than 0, 1
        // and 2 make the tap do nothing.
        holder1.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Type 0 builds a fresh prompt dialog on each tap, showing the stage's
                    // guideToast. Cancel only dismisses it. Confirm dismisses it and posts a new
                    // ScrowtoyanxiuBean on the default EventBus.
                    if (stageList.get(position).getExpandType()==0) {
                        // Inflating with a null parent means layout params on the dialog layout's
                        // root are not applied by the inflater.
                        View dialogView = inflater.inflate(R.layout.dialog_tishiyu, null);
                        final Dialog dialog = DialogUtils.ShowDialog315(dialogView, context);
                        TextView time = dialogView.findViewById(R.id.tv_time);
                        TextView zhidao = dialogView.findViewById(R.id.tv_zhidao);
                        time.setText(stageList.get(position).getGuideToast());
                        TextView tv_quxiao = dialogView.findViewById(R.id.tv_quxiao);
                        tv_quxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        zhidao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The dialog is dismissed before posting. Subscribers using
                                // EventBus's default posting thread mode run synchronously inside
                                // this post call.
                                EventBus.getDefault().post(new ScrowtoyanxiuBean());

                            }
                        });
                        // show is called only after both buttons have listeners, so no tap can
                        // reach an unwired button.
                        dialog.show();


                    } else if (stageList.get(position).getExpandType()==1) {
                        ((ActivityViewHolder) holder).guideImageView.setVisibility(View.GONE);
                        // With an empty goods list a type-1 tap only hides the guide image and
                        // leaves the expand state unchanged.
                        if (goodsList.size() > 0) {
                            // Expansion state lives in the view's selected flag, not in the data,
                            // and is reset to collapsed on every bind.
                            if (((ActivityViewHolder) holder).courseCountView.isSelected()) {
                                ((ActivityViewHolder) holder).courseCountView.setSelected(false);
                                ((ActivityViewHolder) holder).moreButton.setVisibility(View.GONE);
                                ((ActivityViewHolder) holder).rootView.setVisibility(View.GONE);
                                ((ActivityViewHolder) holder).innerRecyclerView.setVisibility(View.GONE);
                                // Collapsing switches the trailing icon to zkhotsearch. It also
                                // hides rootView, which type-2 rows may have shown.
                                Drawable dw = context.getResources().getDrawable(R.mipmap.zkhotsearch);
                                dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                                ((ActivityViewHolder) holder).courseCountView.setCompoundDrawables(null,null, dw, null);

                            } else {
                                ((ActivityViewHolder) holder).courseCountView.setSelected(true);
                                ((ActivityViewHolder) holder).moreButton.setVisibility(View.VISIBLE);
                                ((ActivityViewHolder) holder).innerRecyclerView.setVisibility(View.VISIBLE);
                                // Expanding shows the inner list that onBindViewHolder prepared,
                                // together with the more button, and switches the icon to
                                // zkhotsearch1.
                                Drawable dw = context.getResources().getDrawable(R.mipmap.zkhotsearch1);
                                dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                                ((ActivityViewHolder) holder).courseCountView.setCompoundDrawables(null,null, dw, null);
                            }

                        }

                    } else if (stageList.get(position).getExpandType()==2) {
                        ((ActivityViewHolder) holder).moreButton.setVisibility(View.GONE);
                        ((ActivityViewHolder) holder).rootView.setVisibility(View.VISIBLE);
                        ((ActivityViewHolder) holder).innerRecyclerView.setVisibility(View.GONE);
                        // The guide image is requested on every type-2 tap, both when opening and
                        // when closing. rootView is made visible just before, and the collapse
                        // branch hides it again.
                        AppUtils.LoadInterImage1(context, stageList.get(position).getGuideImgUrl(), ((ActivityViewHolder)holder).guideImageView, 68);
                        // The toggle reads the selected flag before changing it. A freshly bound
                        // row is unselected, so its first tap always expands.
                        if (((ActivityViewHolder) holder).courseCountView.isSelected()) {
                            ((ActivityViewHolder) holder).courseCountView.setSelected(false);
                            ((ActivityViewHolder) holder).rootView.setVisibility(View.GONE);
                            ((ActivityViewHolder)holder).guideImageView.setVisibility(View.GONE);
                            Drawable dw = context.getResources().getDrawable(R.mipmap.zkhotsearch);
                            dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                            ((ActivityViewHolder) holder).courseCountView.setCompoundDrawables(null,null, dw, null);

                        } else {

                            ((ActivityViewHolder) holder).courseCountView.setSelected(true);
                            ((ActivityViewHolder) holder).rootView.setVisibility(View.VISIBLE);
                            ((ActivityViewHolder) holder).guideImageView.setVisibility(View.VISIBLE);
                            Drawable dw = context.getResources().getDrawable(R.mipmap.zkhotsearch1);
                            dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                            ((ActivityViewHolder) holder).courseCountView.setCompoundDrawables(null,null, dw, null);



                        }
                        ((ActivityViewHolder)holder).guideImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the guide image opens the same prompt dialog as type 0.
                                // The listener is set again on each container tap, replacing the
                                // previous one.
                                View dialogView = inflater.inflate(R.layout.dialog_tishiyu, null);
                                final Dialog dialog = DialogUtils.ShowDialog315(dialogView, context);
                                TextView time = dialogView.findViewById(R.id.tv_time);
                                TextView zhidao = dialogView.findViewById(R.id.tv_zhidao);
                                time.setText(stageList.get(position).getGuideToast());
                                TextView tv_quxiao = dialogView.findViewById(R.id.tv_quxiao);
                                tv_quxiao.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                zhidao.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        EventBus.getDefault().post(new ScrowtoyanxiuBean());

                                    }
                                });
                                dialog.show();
                            }
                        });

                    }

                }

        });


        // This handler repeats the container's logic with two differences in type 2: it does not
        // first make rootView visible, and it attaches the guide image listener only when
        // expanding.
        holder1.courseCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // expandType is again read at tap time, so a changed list entry changes the
                // behavior of rows that are already bound.
                if ( stageList.get(position).getExpandType()==0) {

                    View dialogView = inflater.inflate(R.layout.dialog_tishiyu, null);
                    final Dialog dialog = DialogUtils.ShowDialog315(dialogView, context);
                    TextView time = dialogView.findViewById(R.id.tv_time);
                    TextView zhidao = dialogView.findViewById(R.id.tv_zhidao);
                    time.setText( stageList.get(position).getGuideToast());
                    TextView tv_quxiao = dialogView.findViewById(R.id.tv_quxiao);
                    tv_quxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    zhidao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            EventBus.getDefault().post(new ScrowtoyanxiuBean());

                        }
                    });
                    dialog.show();

                } else if (stageList.get(position).getExpandType()==1) {
                    ((ActivityViewHolder) holder).guideImageView.setVisibility(View.GONE);
                    // As with the container handler, an empty goods list makes this tap change
                    // nothing but the guide image's visibility.
                    if (goodsList.size() > 0) {
                        if (((ActivityViewHolder) holder).courseCountView.isSelected()) {
                            ((ActivityViewHolder) holder).courseCountView.setSelected(false);
                            ((ActivityViewHolder) holder).moreButton.setVisibility(View.GONE);
                            ((ActivityViewHolder) holder).innerRecyclerView.setVisibility(View.GONE);
                            ((ActivityViewHolder) holder).rootView.setVisibility(View.GONE);
                            Drawable dw = context.getResources().getDrawable(R.mipmap.zkhotsearch);
                            dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                            ((ActivityViewHolder) holder).courseCountView.setCompoundDrawables(null,null, dw, null);

                        } else {
                            ((ActivityViewHolder) holder).courseCountView.setSelected(true);
                            ((ActivityViewHolder) holder).moreButton.setVisibility(View.VISIBLE);
                            ((ActivityViewHolder) holder).innerRecyclerView.setVisibility(View.VISIBLE);
                            Drawable dw = context.getResources().getDrawable(R.mipmap.zkhotsearch1);
                            dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                            ((ActivityViewHolder) holder).courseCountView.setCompoundDrawables(null,null, dw, null);
                        }

                    }


                } else if ( stageList.get(position).getExpandType()==2) {
                    ((ActivityViewHolder) holder).moreButton.setVisibility(View.GONE);
                    ((ActivityViewHolder) holder).innerRecyclerView.setVisibility(View.GONE);
                    // The image load comes before the selected-flag check, so a collapsing tap
                    // still starts a load into the image view it is about to hide.
                    AppUtils.LoadInterImage1(context,  stageList.get(position).getGuideImgUrl(), ((ActivityViewHolder)holder).guideImageView, 68);
                    // Here the guide image's click listener is attached only in the expanding
                    // branch, so a row opened this way gets the dialog on image tap.
                    if (((ActivityViewHolder) holder).courseCountView.isSelected()) {
                        ((ActivityViewHolder) holder).courseCountView.setSelected(false);
                        ((ActivityViewHolder) holder).rootView.setVisibility(View.GONE);
                        ((ActivityViewHolder)holder).guideImageView.setVisibility(View.GONE);
                        Drawable dw = context.getResources().getDrawable(R.mipmap.zkhotsearch);
                        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                        ((ActivityViewHolder) holder).courseCountView.setCompoundDrawables(null,null, dw, null);

                    } else {

                        ((ActivityViewHolder) holder).courseCountView.setSelected(true);
                        ((ActivityViewHolder) holder).rootView.setVisibility(View.VISIBLE);
                        ((ActivityViewHolder) holder).guideImageView.setVisibility(View.VISIBLE);
                        Drawable dw = context.getResources().getDrawable(R.mipmap.zkhotsearch1);
                        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                        ((ActivityViewHolder) holder).courseCountView.setCompoundDrawables(null,null, dw, null);
                        ((ActivityViewHolder)holder).guideImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                View dialogView = inflater.inflate(R.layout.dialog_tishiyu, null);
                                final Dialog dialog = DialogUtils.ShowDialog315(dialogView, context);
                                TextView time = dialogView.findViewById(R.id.tv_time);
                                TextView zhidao = dialogView.findViewById(R.id.tv_zhidao);
                                time.setText( stageList.get(position).getGuideToast());
                                TextView tv_quxiao = dialogView.findViewById(R.id.tv_quxiao);
                                tv_quxiao.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                zhidao.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        EventBus.getDefault().post(new ScrowtoyanxiuBean());

                                    }
                                });
                                dialog.show();
                            }
                        });

                    }


                }

            }

        });

    }


    /**
     * This callback receives a row position. setOnitemClickLintener stores it in
     * itemClickListener.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Each view is looked up once per holder, so binds reuse the stored references instead of
     * searching the layout again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        LinearLayout llContainer;
        TextView nameView, infoView, moreButton, courseCountView;
        ImageView guideImageView;
        RecyclerView innerRecyclerView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            // rootView is the child with id view, not the item's own root. Hiding it leaves the
            // rest of the row on screen.
            rootView = itemView.findViewById(R.id.view);
            llContainer = itemView.findViewById(R.id.ll_01);
            nameView = itemView.findViewById(R.id.tv_name);
            moreButton = itemView.findViewById(R.id.checkmore);
            courseCountView = itemView.findViewById(R.id.tv_course_count);
            infoView = itemView.findViewById(R.id.tv_info);
            guideImageView = itemView.findViewById(R.id.iv_guide);
            innerRecyclerView = itemView.findViewById(R.id.recyclerinner);
        }
    }

    /**
     * Both fields are set only by the constructor and kept for the adapter's lifetime. The same
     * context also hosts every dialog the handlers create.
     */
    private Context context;
    private LayoutInflater inflater;

}
