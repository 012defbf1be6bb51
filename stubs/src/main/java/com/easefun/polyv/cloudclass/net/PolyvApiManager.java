// Stand-in for the Polyv cloud-class SDK's PolyvApiManager: the Polyv live APIs. There is no Polyv
// service here: a channel's live status reads as no stream running in a PPT channel, and the
// lottery posts fail as unreachable.
package com.easefun.polyv.cloudclass.net;

import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class PolyvApiManager {

    public interface LiveStatusApi {
        Observable<ResponseBody> geLiveStatusJson(String channelId);
    }

    public interface ApichatApi {
        Observable<ResponseBody> postLotteryWinnerInfo(String channelId, String lotteryId, String winnerCode, String viewerId,
                                                       String telephone, String name, String address);

        Observable<ResponseBody> postLotteryWinnerInfoNew(String channelId, String lotteryId, String winnerCode, String viewerId,
                                                          String name, String telephone);

        Observable<ResponseBody> postLotteryAbandon(String channelId, String viewerId);
    }

    public static LiveStatusApi getTorlevoLiveStatusApi() {
        // The channelId is ignored and every channel gets the same body, while the Polyv service
        // answers for the channel asked about.
        return channelId -> Observable.just(ResponseBody.create("{\"code\":200,\"data\":\"end,ppt\"}",
                MediaType.get("application/json")));
    }

    public static ApichatApi getTorlevoApichatApi() {
        return new ApichatApi() {
            @Override
            public Observable<ResponseBody> postLotteryWinnerInfo(String channelId, String lotteryId, String winnerCode, String viewerId,
                                                                  String telephone, String name, String address) {
                return unreachable();
            }

            @Override
            public Observable<ResponseBody> postLotteryWinnerInfoNew(String channelId, String lotteryId, String winnerCode, String viewerId,
                                                                     String name, String telephone) {
                return unreachable();
            }

            @Override
            public Observable<ResponseBody> postLotteryAbandon(String channelId, String viewerId) {
                return unreachable();
            }
        };
    }

    /**
     * Every lottery call fails with this IOException instead of reaching the Polyv service.
     */
    private static Observable<ResponseBody> unreachable() {
        return Observable.error(new IOException("Polyv live service is not reachable"));
    }
}
