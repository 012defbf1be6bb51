package com.mivovia.top.framework.client.firstfragment;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.adapter.Item11Adapter;
import com.mivovia.top.framework.client.adapter.TextAdapter;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ShoucangBean;
import com.mivovia.top.framework.client.bean.SpaceIndexBean;
import com.mivovia.top.framework.client.bean.SpaceRefreshBean;
import com.mivovia.top.framework.client.bean.TopicClassInfoBean;
import com.mivovia.top.framework.client.bean.TtuiChu2;
import com.mivovia.top.framework.client.firstfregmentzhuoyue.ZYStagesTabAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * This is a multi-type adapter for home skeleton sections. Its fields also hold state for live
 * paging, collecting and video playback, which the handlers below share.
 */
public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder>  {

    // 类别变量
    String categoryIds;
    int topId, tabId;
    private int liveCourseType;
    private File cacheFile;
    /**
     * Set only while a load-more request is in flight.
     */
    boolean isLoading;  // 防止重复加载
    boolean isEmpty;    // 初始加载进行中，此时不加载更多
    /**
     * This is the last page requested. It is raised by one on each load-more.
     */
    int currentPage;        // 当前页码
    // 适配器和视图变量
    private ZYStagesTabAdapter stagesTabAdapter;
    private RecyclerView recyclerView;
    KongZhongPindaoAdapter liveAdapter;
    // 数据变量
    List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductList;



    boolean isCollected; // 当前商品的收藏状态
    TextView collectText; // 收藏文字控件

    AppCompatActivity activity;
    public VideoView video;
    PullToRefreshRecyclerView liveRecycler;
    private void onTabClick(TextAdapter textAdapter, Item11Adapter i11Adapter, FirstChildFragmentBean.DataDTO.SkeletonListDTO skeletonBean, BaseQuickAdapter adapter, View view, int position) {
        // The same position selects both the highlighted tab and the entry in getTabList(), so the
        // two lists must stay in the same order.
        textAdapter.setSelectPos(position);
        // 1.点击后，获取当前tabId
        FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean tabBean = skeletonBean.getTabList().get(position);
        int currentTabId = tabBean.getTabId();
        // 2.按tabId过滤后刷新列表
        List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> filteredItems = filterItemsByTabId(currentTabId, skeletonBean.getItemList());
        i11Adapter.setList(filteredItems);
    }

    /**
     * 将班级信息中的阶段列表（含模块和资源）转换为首页骨架数据中的阶段列表
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean> convertStageList(List<TopicClassInfoBean.DataBean.ClassListBean.StageListBean> stageList) {
        List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean> result = new ArrayList<>();
        // stageList must be non-null. Stages keep their source order, and each stage, module and
        // resource is a new object.
        for (TopicClassInfoBean.DataBean.ClassListBean.StageListBean sourceStage : stageList) {
            FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean stage = new FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean();
            stage.setStageId(sourceStage.getStageId());
            stage.setStageName(sourceStage.getStageName());
            stage.setIsSelected(sourceStage.isIsSelected());
            stage.setIntroImg(sourceStage.getIntroImg());
            stage.setBadgeContent(sourceStage.getBadgeContent());
            stage.setBadgeColor(sourceStage.getBadgeColor());
            stage.setBadgeBgColor(sourceStage.getBadgeBgColor());
            stage.setStatus(sourceStage.getStatus());
            stage.setOffToast(sourceStage.getOffToast());
            stage.setOffImg(sourceStage.getOffImg());
            stage.setBookingClassId(sourceStage.getBookingClassId());
            // A null module list in the source leaves the target's module list unset rather than
            // empty. The same applies to resource lists below.
            if (sourceStage.getModuleList() != null) {
                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean> modules = new ArrayList<>();
                for (TopicClassInfoBean.DataBean.ClassListBean.StageListBean.ModuleListBean sourceModule : sourceStage.getModuleList()) {
                    FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean module = new FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean();
                    module.setModuleId(sourceModule.getModuleId());
                    module.setModuleName(sourceModule.getModuleName());
                    module.setModuleIntro(sourceModule.getModuleIntro());
                    module.setModuleLayout(sourceModule.getModuleLayout());
                    module.setSortCode(sourceModule.getSortCode());
                    module.setModuleIcon(sourceModule.getModuleIcon());
                    module.setResourceType(sourceModule.getResourceType());
                    module.setShowMore(sourceModule.isShowMore());
                    module.setShowMoreText(sourceModule.getShowMoreText());
                    module.setShowMoreRouteUrl(sourceModule.getShowMoreRouteUrl());
                    if (sourceModule.getResourceList() != null) {
                        List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean> resources = new ArrayList<>();
                        for (TopicClassInfoBean.DataBean.ClassListBean.StageListBean.ModuleListBean.ResourceListBean sourceResource : sourceModule.getResourceList()) {
                            FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean resource = new FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean();
                            resource.setResourceId(sourceResource.getResourceId());
                            resource.setTitle(sourceResource.getTitle());
                            resource.setRealName(sourceResource.getRealName());
                            resource.setResourceType(sourceResource.getResourceType());
                            resource.setContent(sourceResource.getContent());
                            resource.setAvatar(sourceResource.getAvatar());
                            resource.setImgUrl(sourceResource.getImgUrl());
                            resource.setMark(sourceResource.getMark());
                            resource.setRouteUrl(sourceResource.getRouteUrl());
                            resource.setVideoUrl(sourceResource.getVideoUrl());
                            resource.setAudioUrl(sourceResource.getAudioUrl());
                            resource.setPdfUrl(sourceResource.getPdfUrl());
                            resource.setPdfRouteUrl(sourceResource.getPdfRouteUrl());
                            resource.setPdfName(sourceResource.getPdfName());
                            resource.setResourceLayout(sourceResource.getResourceLayout());
                            resource.setPosition(sourceResource.getPosition());
                            resource.setDuration(sourceResource.getDuration());
                            // The image list is passed through as returned by the source getter.
                            resource.setImgList(sourceResource.getImgList());
                            resources.add(resource);
                        }
                        module.setResourceList(resources);
                    }
                    modules.add(module);
                }
                stage.setModuleList(modules);
            }
            result.add(stage);
        }
        return result;
    }


    /**
     * 加载更多直播课程
     * 按分类分页，传递 current 和 size 参数
     */
    private void loadMoreLiveProducts() {
        // 正在加载更多或正在初始加载时不再请求
        if (isLoading || isEmpty) {
            return;
        }

        isLoading = true;
        currentPage++;

        // 重置分页数据标识（网络请求开始时）
        liveRecycler.setNoMoreDate(false);

        // 构建请求参数
        HashMap<String, Object> map = new HashMap<>();
        map.put("topId", topId);
        map.put("tabId", tabId);
        map.put("categoryIds", categoryIds);
        // The page number is raised before the request and is not lowered on error, so the next
        // attempt asks for the page after it.
        map.put("current", currentPage);      // 页码，每次递增1
        // The end check below compares against this value, so both must change together.
        map.put("size", 10);                   // 每页数量

        RxHttpUtils.createApi(NewAndroidApi.class)
                .get406liveIndex(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        isLoading = false;
                        liveRecycler.loadMoreComplete();
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            SpaceRefreshBean bean = gson.fromJson(s, SpaceRefreshBean.class);

                            if (bean.getCode() == 200) {
                                List<SpaceIndexBean.DataBean.LiveProductsListBean> newCategories = bean.getData().getLiveProductsList();

                                if (newCategories != null) {
                                    liveProductList.addAll(newCategories);

                                    // 检查是否没有更多数据了
                                    // 如果返回的数据量小于期望，说明没有更多了
                                    if (countProducts(newCategories) < 10) {
                                        // 数据不足10条，说明已经没有更多数据了
                                        liveRecycler.setNoMoreDate(true);
                                    }
                                } else {
                                    // 空数据，也标记为没有更多
                                    liveRecycler.setNoMoreDate(true);
                                }

                                if (liveAdapter != null) {
                                    liveAdapter.notifyDataSetChanged();
                                }

                                // 加载完成
                                liveRecycler.loadMoreComplete();
                            } else {
                                liveRecycler.loadMoreComplete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            liveRecycler.loadMoreComplete();
                        }
                        // Cleared after the try/catch on every success path, so a parse failure
                        // cannot leave later loads blocked. onError clears it separately.
                        isLoading = false;
                    }
                });
    }

    /**
     * 统计所有category下的产品总数
     */
    private int countProducts(List<SpaceIndexBean.DataBean.LiveProductsListBean> categories) {
        // A null list counts as zero, which the caller treats as the last page.
        if (categories == null) return 0;
        int count = 0;
        for (SpaceIndexBean.DataBean.LiveProductsListBean cat : categories) {
            // Categories with a null product list add nothing.
            if (cat.getLiveKzktProduct() != null) {
                count += cat.getLiveKzktProduct().size();
            }
        }
        return count;
    }


    private void onReplyClick(final Type12Adapter parentAdapter, final FirstChildFragmentBean.DataDTO.SkeletonListDTO skeletonBean, BaseQuickAdapter adapter, View theView, int i) {
        // A click is handled only when AppUtils.isFastClick() returns true, the same test
        // onItemClick2 applies.
        if (!AppUtils.isFastClick()) return;

        // AI日志：点击查看回复详情
        AppUtils.aiRecLog(10, "", skeletonBean.getItemList().get(i).getReviewId(),
                "点击查看回复详情", skeletonBean.getSkeletonId(), 1);

        // The route of the tapped reply is passed to the shared link handler.
        AppLinksUtil.getlinkport(parentAdapter.getData().get(i).getRouteUrl(), getContext());
    }

    private void onItemClick2(final Item11Adapter adapter, BaseQuickAdapter baseQuickAdapter, View theView, int position) {
        if (AppUtils.isFastClick()) {
            // The route is taken from the child adapter's current data, which may be a
            // tab-filtered subset.
            String goRoute = adapter.getData().get(position).getRouteUrl();
            AppLinksUtil.getlinkport(goRoute,getContext());
        }
    }

    /**
     * 播放视频方法：本地已缓存则播放缓存，否则下载后播放
     */
    private void playVideo(String url) {
        try {
            // An empty or null URL does nothing, and the player keeps its current source.
            if (!TextUtils.isEmpty(url)) {
                // The cache file name is the last segment after '/'. For example, "a/b/clip.mp4"
                // is cached as "clip.mp4". URLs that share a final segment therefore share one
                // cache file, and any query text stays in the name.
                String[] str = url.split("/");
                cacheFile = new File(RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), str[str.length - 1]);
                // An existing file is played from the downloads directory. Otherwise the video is
                // downloaded first, and playback starts from the download callback.
                if (cacheFile.exists()) {
                    String newurl = RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + str[str.length - 1];
                    video.setUrl(newurl);
                } else {
                    downloadVideo(url, cacheFile);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏/取消收藏接口
     */
    private void collectProduct(int courseID, int collectStatus, int position) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("goodsId", courseID);
        hashMap.put("like", collectStatus);
        // The position argument is sent under the key "productId".
        hashMap.put("productId", position);

        RxHttpUtils.createApi(AndroidApi.class).Shoucang(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Only the code and message of the response are read, and the button label
                        // changes only on code 200.
                        Gson gson = new Gson();
                        ShoucangBean beanshou = null;
                        beanshou = gson.fromJson(s, ShoucangBean.class);
                        if (beanshou.getCode() == 200) {
                            try {
                                ToastUtils.showToast(beanshou.getMsg());
                                // A status of 0 means uncollect. Any other value is treated as
                                // collect, and the label follows the status that was sent.
                                if (collectStatus == 0) {
                                    // 取消收藏
                                    isCollected = false;
                                    collectText.setText("收藏");

                                } else {
                                    // 收藏
                                    isCollected = true;
                                    collectText.setText("已收藏");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (beanshou.getCode() == 401) {
                            AppUtils.dealNet401();
                            AppUtils.goToOneLogin(getContext(), activity);
                        } else {
                            ToastUtils.showToast(beanshou.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String s) {
                    }
                });
    }

    private void downloadVideo(String url, File fileCache) {
        EasyHttp.download(activity)
                .method(HttpMethod.GET)
                .file(fileCache)
                .url(url)  //下载链接
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                    }

                    @Override
                    public void onComplete(File file) {
                        try {
                            // 设置视频播放URL
                            String videoUrl = file.getAbsolutePath();
                            video.setUrl(videoUrl);
                            video.start(); // 自动开始播放
                        } catch (Exception e) {
                            // Any failure while setting the source or starting playback is
                            // rethrown unchecked from the download callback.
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onEnd(File file) {
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        // A failed download is deleted, so playVideo's exists check does not later
                        // treat a partial file as cached.
                        if (file != null) {
                            file.delete();
                        }
                    }
                })
                .start();
    }


    private void switchClass(int classId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("classId", classId);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .postswitchClass(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The response body is not read. Any successful call posts TtuiChu2, so
                        // the home page reloads with the switched class.
                        try {
                            TtuiChu2 ttuiChu = new TtuiChu2();
                            // 通知首页刷新
                            EventBus.getDefault().post(ttuiChu);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }
}
