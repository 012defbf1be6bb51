/*
 * Lists the downloaded goods of one stage, grouped by category. onCreateView reads the stage,
 * product and user ids from the arguments and logs an analytics event. onResume then does the
 * loading: it reopens the Realm helper, queries the goods and categories, groups the goods into a
 * map keyed by categoryId, and passes that map and the helper to the adapter. The helper is closed
 * in onDestroy. An inner decoration class adds spacing for items laid out in pairs.
 */
package com.mivovia.top.framework.client.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.DownLoadedPackageAdapter;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownLoadPackageFragment extends Fragment {
    private ImageView iv_noclass;
    private RecyclerView recyclerView;
    private DownLoadedPackageAdapter packageAdapter;
    private int stageId;
    private MyRealmHelper realmHelper;
    private int productId;
    private int userId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be set before the view is created: a null bundle throws here. A missing
        // key reads as 0.
        Bundle bundle = getArguments();
        stageId = bundle.getInt("stageId");
        productId = bundle.getInt("productId");
        userId = bundle.getInt("userid");
        Map map = new HashMap();
        // The analytics property is built from the stage, so stage 3 logs "period_3".
        map.put("period", "period_" + stageId);
        MobclickAgent.onEventObject(getContext(), "Offline_System_Course", map);
        View view = inflater.inflate(R.layout.fragment_dlpackage, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        iv_noclass = view.findViewById(R.id.iv_noclass);
        recyclerView = view.findViewById(R.id.rcycleview);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new helper is opened on every resume after the previous one is closed.
        if (realmHelper != null && !realmHelper.isClosed()) {
            realmHelper.closeRealm();
        }
        // The adapter receives this same helper, which is why it stays open until the next resume
        // or onDestroy.
        realmHelper = new MyRealmHelper(getContext());
        HashMap<Integer, List<GoodsModel>> hashMap = new HashMap<>();
        List<GoodsModel> goodsModels = realmHelper.queryGMBYStageId1(stageId, productId, userId);
        List<CategoryModel> categoryModels = realmHelper.queryAllCategory(productId, userId, stageId);
        // Only goods whose categoryId matches a queried category are kept, in query order. For
        // example, with categories 5 and 7 and goods in categories 5, 9 and 5, the result is {5:
        // [first, third]}. A category id listed twice would add each matching good twice.
        for (GoodsModel goodsModel : goodsModels) {
            int categoryId = goodsModel.realmGet$categoryId();
            for (int i = 0; i < categoryModels.size(); i++) {
                if (categoryId == categoryModels.get(i).realmGet$categoryId()) {
                    if (!hashMap.containsKey(categoryId)) {
                        hashMap.put(categoryId, new ArrayList<GoodsModel>());
                    }
                    hashMap.get(categoryId).add(goodsModel);
                }
            }
        }
        // The adapter and layout manager are rebuilt on every resume, so the list reflects the
        // current Realm data.
        packageAdapter = new DownLoadedPackageAdapter(hashMap, LayoutInflater.from(getContext()), getActivity(), realmHelper);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(packageAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realmHelper != null) {
            if (!realmHelper.isClosed()) {
                realmHelper.closeRealm();
            }
        }
    }

    /**
     * Adds space to the left and bottom of each item, but no left space for even layout positions.
     * With space 10, position 0 gets left 0 and bottom 10, and position 1 gets left 10 and bottom
     * 10.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;

            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = 0;
            }
        }
    }
}
