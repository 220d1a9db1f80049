// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android): pick cards (e.g.
// invoices) from the WeChat card package; the answer lists the chosen cards as JSON.
package com.tencent.mm.opensdk.modelbiz;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class ChooseCardFromWXCardPackage {
    private ChooseCardFromWXCardPackage() {
    }

    public static class Req extends BaseReq {
        public String appId;
        public String shopId;
        public String signType;
        public String cardSign;
        public String timeStamp;
        public String nonceStr;
        public String cardId;
        public String cardType;
        public String canMultiSelect;
        public String locationId;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_CHOOSE_CARD_FROM_EX_CARD_PACKAGE;
        }

        @Override
        public boolean checkArgs() {
            return notEmpty(appId) && notEmpty(signType) && notEmpty(cardSign)
                    && notEmpty(timeStamp) && notEmpty(nonceStr);
        }

        private static boolean notEmpty(String s) {
            return s != null && s.length() > 0;
        }
    }

    public static class Resp extends BaseResp {
        public String cardItemList;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_CHOOSE_CARD_FROM_EX_CARD_PACKAGE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("_wxapi_choose_card_from_wx_card_list", cardItemList);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            cardItemList = bundle.getString("_wxapi_choose_card_from_wx_card_list");
        }
    }
}
