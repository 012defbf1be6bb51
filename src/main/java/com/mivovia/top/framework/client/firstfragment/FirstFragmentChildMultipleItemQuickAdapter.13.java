package com.mivovia.top.framework.client.firstfragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

/**
 * Adapter for the multi-type skeleton list; each row type is bound from a
 * FirstChildFragmentBean.DataDTO.SkeletonListDTO.
 */
public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {
    String tabTag;

    // Fills the icon grid (first row up to five entries, second row up to four) from the item's list
    private void bindIconGrid(BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {
        // Any exception thrown while binding, such as Color.parseColor rejecting a badge colour
        // string or the GradientDrawable cast failing, is caught below. It only prints the stack
        // trace, so the cells after the failing one keep whatever they showed before.
        try {
            // A null or empty list returns before any visibility is set, so the holder keeps the
            // layout state from its previous bind.
            if (item.getItemList() == null || item.getItemList().size() == 0) {
                return;
            }

            LinearLayout llFirst = helper.getView(R.id.ll_01);

            LinearLayout llSecond = helper.getView(R.id.ll_02);

            ImageView iv1=helper.getView(R.id.iv1);
            ImageView iv2=helper.getView(R.id.iv2);
            ImageView iv3=helper.getView(R.id.iv3);
            ImageView iv4=helper.getView(R.id.iv4);
            ImageView iv5=helper.getView(R.id.iv5);
            ImageView iv21=helper.getView(R.id.iv21);
            ImageView iv22=helper.getView(R.id.iv22);
            ImageView iv23=helper.getView(R.id.iv23);
            ImageView iv24=helper.getView(R.id.iv24);

            // The list size alone picks the layout. One to five entries use only the first row.
            // Six and seven use four cells in the first row, with the rest on the second row.
            // Eight or more fill four plus four.
            switch (item.getItemList().size()) {
                case 1:

                    // The second row is hidden for sizes one to five, because a recycled holder
                    // may still show it from an earlier bind with more entries.
                    helper.getView(R.id.ll_02).setVisibility(View.GONE);
                            helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl2).setVisibility(View.GONE);
                            helper.getView(R.id.rl3).setVisibility(View.GONE);
                            helper.getView(R.id.rl4).setVisibility(View.GONE);
                            helper.getView(R.id.rl5).setVisibility(View.GONE);

                            helper.setText(R.id.tv1,item.getItemList().get(0).getTabName());
                            Glide.with(getContext()).load(item.getItemList().get(0).getLogoUrl()).into(iv1);
                            // getBadgeContent() is dereferenced directly, so each entry must carry
                            // a non-null badge string; only an empty one hides the badge.
                            if (!item.getItemList().get(0).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip1, true);
                                helper.setText(R.id.tip1, item.getItemList().get(0).getBadgeContent());
                                // The background is set before it is read back, so the drawable
                                // tinted below is shape_6. The cast on the next lines needs
                                // shape_6 to inflate as a GradientDrawable.
                                helper.setBackgroundResource(R.id.tip1,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip1).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                // With no badge background colour, shape_6 keeps the fill it has
                                // in its resource.
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(0).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip1, Color.parseColor(item.getItemList().get(0).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip1, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                // INVISIBLE rather than GONE keeps the badge's space, so cells
                                // with and without badges stay aligned.
                                helper.getView(R.id.tip1).setVisibility(View.INVISIBLE);
                            }
                            // Click handlers are reassigned on every bind, so a recycled cell
                            // never keeps a listener bound to a different item.
                            helper.getView(R.id.ll1).setOnClickListener(v -> onSingleItemClick(item,v));

                    break;
                case 2:

                    // Every case sets the second row and each first-row cell explicitly, because
                    // the holder may come from a bind with a different count.
                    helper.getView(R.id.ll_02).setVisibility(View.GONE);

                    helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl3).setVisibility(View.GONE);
                            helper.getView(R.id.rl4).setVisibility(View.GONE);
                            helper.getView(R.id.rl5).setVisibility(View.GONE);

                            helper.setText(R.id.tv1,item.getItemList().get(0).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(0).getLogoUrl()).into(iv1);
                            if (!item.getItemList().get(0).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip1, true);
                                helper.setText(R.id.tip1, item.getItemList().get(0).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip1,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip1).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(0).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip1, Color.parseColor(item.getItemList().get(0).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip1, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip1).setVisibility(View.INVISIBLE);
                            }
                            //2
                            helper.setText(R.id.tv2,item.getItemList().get(1).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(1).getLogoUrl()).into(iv2);
                            if (!item.getItemList().get(1).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip2, true);
                                helper.setText(R.id.tip2, item.getItemList().get(1).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip2,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip2).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(1).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip2, Color.parseColor(item.getItemList().get(1).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip2, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip2).setVisibility(View.INVISIBLE);
                            }
//点击事件
                            helper.getView(R.id.ll1).setOnClickListener(v -> onFirstTwoItemClick(item,v));
                            // With two entries only ll1 and ll2 get listeners; ll3 to ll5 keep
                            // whatever listener an earlier bind gave them, but their cells are
                            // hidden.
                            helper.getView(R.id.ll2).setOnClickListener(v -> openSecondItem(item,v));
                    break;
                case 3:

                    // Three entries fill rl1 to rl3; rl4 and rl5 are hidden.
                    helper.getView(R.id.ll_02).setVisibility(View.GONE);

                    helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl4).setVisibility(View.GONE);
                            helper.getView(R.id.rl5).setVisibility(View.GONE);

                            helper.setText(R.id.tv1,item.getItemList().get(0).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(0).getLogoUrl()).into(iv1);
                            if (!item.getItemList().get(0).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip1, true);
                                helper.setText(R.id.tip1, item.getItemList().get(0).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip1,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip1).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(0).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip1, Color.parseColor(item.getItemList().get(0).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip1, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip1).setVisibility(View.INVISIBLE);
                            }
                            //2
                            helper.setText(R.id.tv2,item.getItemList().get(1).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(1).getLogoUrl()).into(iv2);
                            if (!item.getItemList().get(1).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip2, true);
                                helper.setText(R.id.tip2, item.getItemList().get(1).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip2,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip2).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(1).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip2, Color.parseColor(item.getItemList().get(1).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip2, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip2).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv3,item.getItemList().get(2).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(2).getLogoUrl()).into(iv3);
                            if (!item.getItemList().get(2).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip3, true);
                                helper.setText(R.id.tip3, item.getItemList().get(2).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip3,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip3).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(2).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip3, Color.parseColor(item.getItemList().get(2).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip3, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip3).setVisibility(View.INVISIBLE);
                            }
//点击
                            helper.getView(R.id.ll1).setOnClickListener(v -> openFirstItem(item,v));
                            helper.getView(R.id.ll2).setOnClickListener(v -> onItem1Click(item,v));
                            helper.getView(R.id.ll3).setOnClickListener(v -> onItem2Click(item,v));
                    break;
                case 4:

                    // Four entries fill rl1 to rl4, all in the first row.
                    helper.getView(R.id.ll_02).setVisibility(View.GONE);

                    helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl4).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl5).setVisibility(View.GONE);

                            helper.setText(R.id.tv1,item.getItemList().get(0).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(0).getLogoUrl()).into(iv1);
                            if (!item.getItemList().get(0).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip1, true);
                                helper.setText(R.id.tip1, item.getItemList().get(0).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip1,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip1).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(0).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip1, Color.parseColor(item.getItemList().get(0).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip1, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip1).setVisibility(View.INVISIBLE);
                            }
                            //2
                            helper.setText(R.id.tv2,item.getItemList().get(1).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(1).getLogoUrl()).into(iv2);
                            if (!item.getItemList().get(1).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip2, true);
                                helper.setText(R.id.tip2, item.getItemList().get(1).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip2,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip2).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(1).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip2, Color.parseColor(item.getItemList().get(1).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip2, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip2).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv3,item.getItemList().get(2).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(2).getLogoUrl()).into(iv3);
                            if (!item.getItemList().get(2).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip3, true);
                                helper.setText(R.id.tip3, item.getItemList().get(2).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip3,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip3).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(2).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip3, Color.parseColor(item.getItemList().get(2).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip3, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip3).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv4,item.getItemList().get(3).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(3).getLogoUrl()).into(iv4);
                            if (!item.getItemList().get(3).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip4, true);
                                helper.setText(R.id.tip4, item.getItemList().get(3).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip4,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip4).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(3).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip4, Color.parseColor(item.getItemList().get(3).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip4, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip4).setVisibility(View.INVISIBLE);
                            }

                            helper.getView(R.id.ll1).setOnClickListener(v -> onFirstItemClick2(item,v));
                            helper.getView(R.id.ll2).setOnClickListener(v -> onSecondItemClick2(item,v));
                            helper.getView(R.id.ll3).setOnClickListener(v -> onThirdItemClick2(item,v));
                            helper.getView(R.id.ll4).setOnClickListener(v -> onFourthItemClick2(item,v));
                    break;
                case 5:

                    // Five entries is the only size that shows rl5, giving a full first row of
                    // five.
                    helper.getView(R.id.ll_02).setVisibility(View.GONE);

                    helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl4).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl5).setVisibility(View.VISIBLE);

                            helper.setText(R.id.tv1,item.getItemList().get(0).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(0).getLogoUrl()).into(iv1);
                            if (!item.getItemList().get(0).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip1, true);
                                helper.setText(R.id.tip1, item.getItemList().get(0).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip1,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip1).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(0).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip1, Color.parseColor(item.getItemList().get(0).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip1, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip1).setVisibility(View.INVISIBLE);
                            }
                            //2
                            helper.setText(R.id.tv2,item.getItemList().get(1).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(1).getLogoUrl()).into(iv2);
                            if (!item.getItemList().get(1).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip2, true);
                                helper.setText(R.id.tip2, item.getItemList().get(1).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip2,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip2).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(1).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip2, Color.parseColor(item.getItemList().get(1).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip2, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip2).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv3,item.getItemList().get(2).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(2).getLogoUrl()).into(iv3);
                            if (!item.getItemList().get(2).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip3, true);
                                helper.setText(R.id.tip3, item.getItemList().get(2).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip3,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip3).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(2).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip3, Color.parseColor(item.getItemList().get(2).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip3, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip3).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv4,item.getItemList().get(3).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(3).getLogoUrl()).into(iv4);
                            if (!item.getItemList().get(3).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip4, true);
                                helper.setText(R.id.tip4, item.getItemList().get(3).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip4,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip4).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(3).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip4, Color.parseColor(item.getItemList().get(3).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip4, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip4).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv5,item.getItemList().get(4).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(4).getLogoUrl()).into(iv5);
                            if (!item.getItemList().get(4).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip5, true);
                                helper.setText(R.id.tip5, item.getItemList().get(4).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip5,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip5).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(4).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(4).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(4).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip5, Color.parseColor(item.getItemList().get(4).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip5, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip5).setVisibility(View.INVISIBLE);
                            }

                            helper.getView(R.id.ll1).setOnClickListener(v -> onFirstItemClick3(item,v));
                            helper.getView(R.id.ll2).setOnClickListener(v -> onItemOneClick(item,v));
                            helper.getView(R.id.ll3).setOnClickListener(v -> onItemTwoClick(item,v));
                            helper.getView(R.id.ll4).setOnClickListener(v -> onItemThreeClick(item,v));
                            helper.getView(R.id.ll5).setOnClickListener(v -> onItemFourClick(item,v));
                    break;
                case 6:

                    // From six entries on, the first row drops to four cells (rl5 is GONE) and the
                    // remainder moves to the second row. For example, six entries give four on top
                    // and two below.
                    helper.getView(R.id.ll_02).setVisibility(View.VISIBLE);

                    helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl4).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl5).setVisibility(View.GONE);

                            // Only rl21 and rl22 are made visible here; the count of second-row
                            // cells follows the entries left after the first four.
                            helper.getView(R.id.rl21).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl22).setVisibility(View.VISIBLE);

                            helper.setText(R.id.tv1,item.getItemList().get(0).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(0).getLogoUrl()).into(iv1);
                            if (!item.getItemList().get(0).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip1, true);
                                helper.setText(R.id.tip1, item.getItemList().get(0).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip1,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip1).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(0).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip1, Color.parseColor(item.getItemList().get(0).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip1, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip1).setVisibility(View.INVISIBLE);
                            }
                            //2
                            helper.setText(R.id.tv2,item.getItemList().get(1).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(1).getLogoUrl()).into(iv2);
                            if (!item.getItemList().get(1).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip2, true);
                                helper.setText(R.id.tip2, item.getItemList().get(1).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip2,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip2).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(1).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip2, Color.parseColor(item.getItemList().get(1).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip2, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip2).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv3,item.getItemList().get(2).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(2).getLogoUrl()).into(iv3);
                            if (!item.getItemList().get(2).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip3, true);
                                helper.setText(R.id.tip3, item.getItemList().get(2).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip3,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip3).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(2).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip3, Color.parseColor(item.getItemList().get(2).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip3, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip3).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv4,item.getItemList().get(3).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(3).getLogoUrl()).into(iv4);
                            if (!item.getItemList().get(3).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip4, true);
                                helper.setText(R.id.tip4, item.getItemList().get(3).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip4,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip4).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(3).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip4, Color.parseColor(item.getItemList().get(3).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip4, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip4).setVisibility(View.INVISIBLE);
                            }

                            // Entry index 4 goes to the second row's first cell (tv21/iv21), not
                            // to tv5, because rl5 is hidden for this size.
                            helper.setText(R.id.tv21,item.getItemList().get(4).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(4).getLogoUrl()).into(iv21);
                            if (!item.getItemList().get(4).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip21, true);
                                helper.setText(R.id.tip21, item.getItemList().get(4).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip21,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip21).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(4).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(4).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(4).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip21, Color.parseColor(item.getItemList().get(4).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip21, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip21).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv22,item.getItemList().get(5).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(5).getLogoUrl()).into(iv22);
                            if (!item.getItemList().get(5).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip22, true);
                                helper.setText(R.id.tip22, item.getItemList().get(5).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip22,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip22).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(5).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(5).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(5).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip22, Color.parseColor(item.getItemList().get(5).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip22, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip22).setVisibility(View.INVISIBLE);
                            }

                            // Six listeners match the six visible cells: ll1 to ll4 in the first
                            // row, ll21 and ll22 in the second.
                            helper.getView(R.id.ll1).setOnClickListener(v -> onFirstItemClick4(item,v));
                            helper.getView(R.id.ll2).setOnClickListener(v -> onSecondItemClick3(item,v));
                            helper.getView(R.id.ll3).setOnClickListener(v -> onThirdItemClick3(item,v));
                            helper.getView(R.id.ll4).setOnClickListener(v -> onItemThreeClick2(item,v));
                            helper.getView(R.id.ll21).setOnClickListener(v -> onItemFourClick2(item,v));
                            helper.getView(R.id.ll22).setOnClickListener(v -> handleItemFiveClick(item,v));

                    break;
                case 7:

                    // Seven entries give four on top and three below (rl21 to rl23).
                    helper.getView(R.id.ll_02).setVisibility(View.VISIBLE);

                    helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl4).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl5).setVisibility(View.GONE);

                            helper.getView(R.id.rl21).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl22).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl23).setVisibility(View.VISIBLE);

                            helper.setText(R.id.tv1,item.getItemList().get(0).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(0).getLogoUrl()).into(iv1);
                            if (!item.getItemList().get(0).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip1, true);
                                helper.setText(R.id.tip1, item.getItemList().get(0).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip1,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip1).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(0).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip1, Color.parseColor(item.getItemList().get(0).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip1, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip1).setVisibility(View.INVISIBLE);
                            }
                            //2
                            helper.setText(R.id.tv2,item.getItemList().get(1).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(1).getLogoUrl()).into(iv2);
                            if (!item.getItemList().get(1).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip2, true);
                                helper.setText(R.id.tip2, item.getItemList().get(1).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip2,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip2).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(1).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip2, Color.parseColor(item.getItemList().get(1).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip2, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip2).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv3,item.getItemList().get(2).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(2).getLogoUrl()).into(iv3);
                            if (!item.getItemList().get(2).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip3, true);
                                helper.setText(R.id.tip3, item.getItemList().get(2).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip3,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip3).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(2).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip3, Color.parseColor(item.getItemList().get(2).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip3, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip3).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv4,item.getItemList().get(3).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(3).getLogoUrl()).into(iv4);
                            if (!item.getItemList().get(3).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip4, true);
                                helper.setText(R.id.tip4, item.getItemList().get(3).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip4,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip4).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(3).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip4, Color.parseColor(item.getItemList().get(3).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip4, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip4).setVisibility(View.INVISIBLE);
                            }

                            // As for six entries, indices 4 to 6 fill tv21 to tv23 on the second
                            // row.
                            helper.setText(R.id.tv21,item.getItemList().get(4).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(4).getLogoUrl()).into(iv21);
                            if (!item.getItemList().get(4).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip21, true);
                                helper.setText(R.id.tip21, item.getItemList().get(4).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip21,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip21).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(4).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(4).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(4).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip21, Color.parseColor(item.getItemList().get(4).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip21, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip21).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv22,item.getItemList().get(5).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(5).getLogoUrl()).into(iv22);
                            if (!item.getItemList().get(5).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip22, true);
                                helper.setText(R.id.tip22, item.getItemList().get(5).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip22,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip22).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(5).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(5).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(5).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip22, Color.parseColor(item.getItemList().get(5).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip22, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip22).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv23,item.getItemList().get(6).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(6).getLogoUrl()).into(iv23);
                            if (!item.getItemList().get(6).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip23, true);
                                helper.setText(R.id.tip23, item.getItemList().get(6).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip23,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip23).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(6).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(6).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(6).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip23, Color.parseColor(item.getItemList().get(6).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip23, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip23).setVisibility(View.INVISIBLE);
                            }

                            helper.getView(R.id.ll1).setOnClickListener(v -> handleItem1Click(item,v));
                            helper.getView(R.id.ll2).setOnClickListener(v -> onItemIndex1Click(item,v));
                            helper.getView(R.id.ll3).setOnClickListener(v -> onItemIndex2Click(item,v));
                            helper.getView(R.id.ll4).setOnClickListener(v -> handleItem3Click(item,v));
                            helper.getView(R.id.ll21).setOnClickListener(v -> handleItem4Click(item,v));
                            helper.getView(R.id.ll22).setOnClickListener(v -> handleItem5Click(item,v));
                            helper.getView(R.id.ll23).setOnClickListener(v -> handleItem6Click(item,v));
                    break;
                default:

                            // The default covers eight or more entries. It fills four plus four
                            // cells, so only indices 0 to 7 are shown and any further entries are
                            // not displayed.
                            helper.getView(R.id.ll_02).setVisibility(View.VISIBLE);

                            helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl4).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl5).setVisibility(View.GONE);

                            helper.getView(R.id.rl21).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl22).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rl23).setVisibility(View.VISIBLE);
                            // rl24 is made visible only in this branch, since only eight or more
                            // entries reach a fourth second-row cell.
                            helper.getView(R.id.rl24).setVisibility(View.VISIBLE);

                            helper.setText(R.id.tv1,item.getItemList().get(0).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(0).getLogoUrl()).into(iv1);
                            if (!item.getItemList().get(0).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip1, true);
                                helper.setText(R.id.tip1, item.getItemList().get(0).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip1,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip1).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(0).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(0).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip1, Color.parseColor(item.getItemList().get(0).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip1, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip1).setVisibility(View.INVISIBLE);
                            }
                            //2
                            helper.setText(R.id.tv2,item.getItemList().get(1).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(1).getLogoUrl()).into(iv2);
                            if (!item.getItemList().get(1).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip2, true);
                                helper.setText(R.id.tip2, item.getItemList().get(1).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip2,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip2).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(1).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(1).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip2, Color.parseColor(item.getItemList().get(1).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip2, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip2).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv3,item.getItemList().get(2).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(2).getLogoUrl()).into(iv3);
                            if (!item.getItemList().get(2).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip3, true);
                                helper.setText(R.id.tip3, item.getItemList().get(2).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip3,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip3).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(2).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(2).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip3, Color.parseColor(item.getItemList().get(2).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip3, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip3).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv4,item.getItemList().get(3).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(3).getLogoUrl()).into(iv4);
                            if (!item.getItemList().get(3).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip4, true);
                                helper.setText(R.id.tip4, item.getItemList().get(3).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip4,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip4).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(3).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(3).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip4, Color.parseColor(item.getItemList().get(3).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip4, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip4).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv21,item.getItemList().get(4).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(4).getLogoUrl()).into(iv21);
                            if (!item.getItemList().get(4).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip21, true);
                                helper.setText(R.id.tip21, item.getItemList().get(4).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip21,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip21).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(4).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(4).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(4).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip21, Color.parseColor(item.getItemList().get(4).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip21, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip21).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv22,item.getItemList().get(5).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(5).getLogoUrl()).into(iv22);
                            if (!item.getItemList().get(5).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip22, true);
                                helper.setText(R.id.tip22, item.getItemList().get(5).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip22,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip22).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(5).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(5).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(5).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip22, Color.parseColor(item.getItemList().get(5).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip22, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip22).setVisibility(View.INVISIBLE);
                            }

                            helper.setText(R.id.tv23,item.getItemList().get(6).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(6).getLogoUrl()).into(iv23);
                            if (!item.getItemList().get(6).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip23, true);
                                helper.setText(R.id.tip23, item.getItemList().get(6).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip23,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip23).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(6).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(6).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(6).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip23, Color.parseColor(item.getItemList().get(6).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip23, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip23).setVisibility(View.INVISIBLE);
                            }

                            // Index 7 is the last entry read. A list of exactly eight fills every
                            // cell, and longer lists are cut here.
                            helper.setText(R.id.tv24,item.getItemList().get(7).getTabName()+"");
                            Glide.with(getContext()).load(item.getItemList().get(7).getLogoUrl()).into(iv24);
                            if (!item.getItemList().get(7).getBadgeContent().isEmpty()) {
                                helper.setVisible(R.id.tip24, true);
                                helper.setText(R.id.tip24, item.getItemList().get(7).getBadgeContent()+"");
                                helper.setBackgroundResource(R.id.tip24,R.drawable.shape_6);
                                Drawable drawable_shape = helper.getView(R.id.tip24).getBackground();
                                GradientDrawable myGrad = (GradientDrawable) drawable_shape;
                                if (!TextUtils.isEmpty(item.getItemList().get(7).getBadgeBgColor())) {
                                    myGrad.setColor(Color.parseColor(item.getItemList().get(7).getBadgeBgColor()));
                                }
                                if (!TextUtils.isEmpty(item.getItemList().get(7).getBadgeColor())) {
                                    helper.setTextColor(R.id.tip24, Color.parseColor(item.getItemList().get(7).getBadgeColor()));
                                }else {
                                    helper.setTextColor(R.id.tip24, Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                helper.getView(R.id.tip24).setVisibility(View.INVISIBLE);
                            }

                            // Eight listeners are set, one for each visible cell; entries past
                            // index 7 get no cell and no listener.
                            helper.getView(R.id.ll1).setOnClickListener(v -> onFirstItemClick(item,v));
                            helper.getView(R.id.ll2).setOnClickListener(v -> onSecondItemClick(item,v));
                            helper.getView(R.id.ll3).setOnClickListener(v -> onThirdItemClick(item,v));
                            helper.getView(R.id.ll4).setOnClickListener(v -> onFourthItemClick(item,v));
                            helper.getView(R.id.ll21).setOnClickListener(v -> onItemClick21(item,v));
                            helper.getView(R.id.ll22).setOnClickListener(v -> onItemClick22(item,v));
                            helper.getView(R.id.ll23).setOnClickListener(v -> onItemClick23(item,v));
                            helper.getView(R.id.ll24).setOnClickListener(v -> onItemClick24(item,v));
                    break;
            }

        }catch (Exception e){
            // The exception is only logged; the row keeps whatever was bound before the failure.
            e.printStackTrace();
        }
    }
}
