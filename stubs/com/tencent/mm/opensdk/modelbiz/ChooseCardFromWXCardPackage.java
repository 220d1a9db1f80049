// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk): asks WeChat for cards (invoices) from its card
// package; the answer carries the chosen cards as JSON.
package com.tencent.mm.opensdk.modelbiz;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class ChooseCardFromWXCardPackage {

    private ChooseCardFromWXCardPackage() {
    }

    public static class Req extends BaseReq {

        public String appId;
        public String locationId;
        public String signType;
        public String cardSign;
        public String timeStamp;
        public String nonceStr;
        public String cardId;
        public String cardType;
        public String canMultiSelect;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_CHOOSE_CARD_FROM_EX_CARD_PACKAGE;
        }

        @Override
        public boolean checkArgs() {
            return notEmpty(appId) && notEmpty(signType) && notEmpty(cardSign);
        }

        private static boolean notEmpty(String s) {
            return s != null && s.length() > 0;
        }
    }

    public static class Resp extends BaseResp {

        public String cardItemList;

        public Resp() {
        }

        public Resp(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_CHOOSE_CARD_FROM_EX_CARD_PACKAGE;
        }

        @Override
        public boolean checkArgs() {
            return cardItemList != null && cardItemList.length() > 0;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            // The extra keys here are this stub's own, not the "_wxapi_" prefixed keys the OpenSDK
            // uses, so a bundle from the real WeChat app would leave the card list null.
            bundle.putString("wx_card_list", cardItemList);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            cardItemList = bundle.getString("wx_card_list");
        }
    }
}
