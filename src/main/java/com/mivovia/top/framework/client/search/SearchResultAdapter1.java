/*
 * Builds a fixed eight-row outer list in which each row holds a nested vertical RecyclerView for
 * one section of search results. Position and view type are the same number, and getItemViewType
 * maps them as 0 free, 1 top live, 2 xt, 3 zl, 4 zb, 5 jinPin, 6 danke and anything else caini.
 * onCreateViewHolder turns the type into a section-specific holder class, and onBindViewHolder
 * tells sections apart by that class. For each section it builds the matching child adapter from
 * that section's list, its int type, its search key where one exists, and the shared search
 * context.
 */
package com.mivovia.top.framework.client.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SearchResultBean;

import java.util.List;

public class SearchResultAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Section lists, one per row. The constructor stores the references as given, without copying
     * them, and each list goes to exactly one child adapter at bind time.
     */
    private List<SearchResultBean.DataBean.ProductListBean> xtCourses;
    List<SearchResultBean.DataBean.ProductListBean> zlCourses;
    List<SearchResultBean.DataBean.ProductListBean> zbList;
    List<SearchResultBean.DataBean.ProductListBean> freeCourses;
    List<SearchResultBean.DataBean.ProductListBean> topLives;
    private List<SearchResultBean.DataBean.ProductListBean> cainiList;
    private List<SearchResultBean.DataBean.ProductListBean> jinPinList;
    private List<SearchResultBean.DataBean.ProductListBean> dankeList;
    private OnitemClick onItemClickListener;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Each value is passed as the int argument that follows the context in the matching child
     * adapter. For SearchResultDKAdapter that argument is the threshold that shows the "more" link
     * only when it is above 3. xtType goes to both the xt and the zl child adapters.
     */
    private int xtType;
    private int dankeType;
    private int jinPinType;
    private int zbType;
    private int freeType;
    private int topLiveType;

    /**
     * Shared search context that is passed unchanged to every child adapter except
     * SearchResultGuessAdapter.
     */
    private String finalSearchContent;
    private int finalProductType;
    private int finalPackageProductId;
    /**
     * Section-specific search keys. They go only to the zb, top live and free child adapters,
     * which are the only constructors here that take one.
     */
    private String zbSearchKey;
    private String topLiveSearchKey;
    private String freeSearchKey;

    /**
     * Only stores the arguments and checks none of them. The parameter order differs from the
     * field order, because the free and top-live arguments come after zbSearchKey. Many parameters
     * share a type (lists, ints, Strings), so a caller can swap two of them without a compile
     * error. Callers must follow this exact order.
     */
    public SearchResultAdapter1(List<SearchResultBean.DataBean.ProductListBean> xtCourses,
                                List<SearchResultBean.DataBean.ProductListBean> zlCourses,
                                List<SearchResultBean.DataBean.ProductListBean> jinPinList,
                                List<SearchResultBean.DataBean.ProductListBean> dankeList,
                                List<SearchResultBean.DataBean.ProductListBean> cainiList,
                                List<SearchResultBean.DataBean.ProductListBean> zbList, LayoutInflater inflater, Context context,
                                int xtType, int jinPinType, int dankeType, int zbType, String finalSearchContent, int finalProductType, int finalPackageProductId, String zbSearchKey
            , List<SearchResultBean.DataBean.ProductListBean> freeCourses, String freeSearchKey, int freeType, List<SearchResultBean.DataBean.ProductListBean> topLives, int topLiveType, String topLiveSearchKey) {
        this.xtCourses = xtCourses;
        this.zlCourses = zlCourses;
        this.jinPinList = jinPinList;
        this.dankeList = dankeList;
        this.cainiList = cainiList;
        this.zbList = zbList;
        this.context = context;
        this.inflater = inflater;
        this.xtType = xtType;
        this.dankeType = dankeType;
        this.jinPinType = jinPinType;
        this.zbType = zbType;
        this.finalProductType = finalProductType;
        this.finalSearchContent = finalSearchContent;
        this.finalPackageProductId = finalPackageProductId;
        this.zbSearchKey = zbSearchKey;
        this.freeCourses = freeCourses;
        this.freeSearchKey = freeSearchKey;
        this.freeType = freeType;
        this.topLives = topLives;
        this.topLiveType = topLiveType;
        this.topLiveSearchKey = topLiveSearchKey;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every type inflates the same search_result_layout. Only the holder class differs, and
        // onBindViewHolder relies on that class to choose the section. Any type outside 0..6 falls
        // through to CainiViewHolder.
        if (viewType == 0) {
            return new FreeCourseViewHolder(inflater.inflate(R.layout.search_result_layout, viewGroup, false));
        } else if (viewType == 1) {
            return new TopLiveViewHolder(inflater.inflate(R.layout.search_result_layout, viewGroup, false));
        } else if (viewType == 2) {
            return new XTCourseViewHolder(inflater.inflate(R.layout.search_result_layout, viewGroup, false));
        } else if (viewType == 3) {
            return new ZLCourseViewHolder(inflater.inflate(R.layout.search_result_layout, viewGroup, false));
        } else if (viewType == 4) {
            return new ZBViewHolder(inflater.inflate(R.layout.search_result_layout, viewGroup, false));
        } else if (viewType == 5) {
            return new JinPinViewHolder(inflater.inflate(R.layout.search_result_layout, viewGroup, false));
        } else if (viewType == 6) {
            return new DankeViewHolder(inflater.inflate(R.layout.search_result_layout, viewGroup, false));
        } else {
            return new CainiViewHolder(inflater.inflate(R.layout.search_result_layout, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Dispatch goes by holder class, not by position. Each bind builds a new child adapter and
        // layout manager, so the nested list is rebuilt from the current list contents every time
        // the row is bound.
        if (holder instanceof FreeCourseViewHolder) {
            SearchResultFreeAdapter adapter = new SearchResultFreeAdapter(freeCourses, inflater, context, freeType, finalSearchContent, finalProductType, finalPackageProductId, freeSearchKey);
            // Vertical LinearLayoutManager, so a section's items stack inside its row.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            ((FreeCourseViewHolder) holder).recyclerView.setLayoutManager(manager);
            ((FreeCourseViewHolder) holder).recyclerView.setAdapter(adapter);
        } else if (holder instanceof TopLiveViewHolder) {
            SearchResultTLAdapter adapter = new SearchResultTLAdapter(topLives, inflater, context, topLiveType, finalSearchContent, finalProductType, finalPackageProductId, topLiveSearchKey);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            ((TopLiveViewHolder) holder).recyclerView.setLayoutManager(manager);
            ((TopLiveViewHolder) holder).recyclerView.setAdapter(adapter);
        } else if (holder instanceof XTCourseViewHolder) {
            // The xt section takes no search key, so its constructor has seven arguments where the
            // free, top live and zb constructors have eight.
            SearchResultXTAdapter adapter = new SearchResultXTAdapter(xtCourses, inflater, context, xtType, finalSearchContent, finalProductType, finalPackageProductId);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            ((XTCourseViewHolder) holder).recyclerView.setLayoutManager(manager);
            ((XTCourseViewHolder) holder).recyclerView.setAdapter(adapter);
        } else if (holder instanceof ZLCourseViewHolder) {
            // Receives xtType as its int argument, the same value the xt section gets.
            SearchResultZLAdapter adapter = new SearchResultZLAdapter(zlCourses, inflater, context, xtType, finalSearchContent, finalProductType, finalPackageProductId);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            ((ZLCourseViewHolder) holder).recyclerView.setLayoutManager(manager);
            ((ZLCourseViewHolder) holder).recyclerView.setAdapter(adapter);
        } else if (holder instanceof ZBViewHolder) {
            // Along with the shared context, the zb section gets its own zbType and zbSearchKey.
            SearchResultZBAdapter adapter = new SearchResultZBAdapter(zbList, inflater, context, zbType, finalSearchContent, finalProductType, finalPackageProductId, zbSearchKey);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            ((ZBViewHolder) holder).recyclerView.setLayoutManager(manager);
            ((ZBViewHolder) holder).recyclerView.setAdapter(adapter);
        } else if (holder instanceof JinPinViewHolder) {
            SearchResultJPAdapter adapter = new SearchResultJPAdapter(jinPinList, inflater, context, jinPinType, finalSearchContent, finalProductType, finalPackageProductId);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            ((JinPinViewHolder) holder).recyclerView.setLayoutManager(manager);
            ((JinPinViewHolder) holder).recyclerView.setAdapter(adapter);
        } else if (holder instanceof DankeViewHolder) {
            SearchResultDKAdapter adapter = new SearchResultDKAdapter(dankeList, inflater, context, dankeType, finalSearchContent, finalProductType, finalPackageProductId);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            ((DankeViewHolder) holder).recyclerView.setLayoutManager(manager);
            ((DankeViewHolder) holder).recyclerView.setAdapter(adapter);
        } else {
            // The caini row gets only its list, the inflater and the context, with no type value
            // or search context.
            SearchResultGuessAdapter adapter = new SearchResultGuessAdapter(cainiList, inflater, context);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            ((CainiViewHolder) holder).recyclerView.setLayoutManager(manager);
            ((CainiViewHolder) holder).recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // Always eight rows, one per section, even when a section's list is empty. What an empty
        // row shows is left to its child adapter.
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        // Identity mapping for 0..6, with every other position mapped to 7. For example, position
        // 4 gives type 4, which gives a ZBViewHolder bound with SearchResultZBAdapter over zbList.
        // Since getItemCount is 8, position 7 is the only one that reaches the last branch, and it
        // becomes the caini row.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else if (position == 3) {
            return 3;
        } else if (position == 4) {
            return 4;
        } else if (position == 5) {
            return 5;
        } else if (position == 6) {
            return 6;
        } else {
            return 7;
        }
    }

    /**
     * Stores the callback in onItemClickListener. No method of this class calls it.
     */
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        onItemClickListener = onitemClickLintener;
    }

    public interface OnitemClick {
        void onItemClick(int postition);
    }

    /**
     * Every holder class caches the nested RecyclerView with id activity_re from
     * search_result_layout. The bodies are identical, and the separate classes exist so
     * onBindViewHolder can tell sections apart with instanceof.
     */
    public static class TopLiveViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public TopLiveViewHolder(View view) {
            super(view);
            // findViewById returns null if the inflated layout lacks activity_re. The later
            // setLayoutManager call in onBindViewHolder would then throw.
            recyclerView = (RecyclerView) view.findViewById(R.id.activity_re);
        }
    }

    public static class FreeCourseViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public FreeCourseViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.activity_re);
        }
    }

    public static class XTCourseViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public XTCourseViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.activity_re);
        }
    }

    public static class ZLCourseViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public ZLCourseViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.activity_re);
        }
    }

    public static class ZBViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public ZBViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.activity_re);
        }
    }

    public static class JinPinViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public JinPinViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.activity_re);
        }
    }

    public static class DankeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public DankeViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.activity_re);
        }
    }

    public static class CainiViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public CainiViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.activity_re);
        }
    }
}
