/*
 * Holds my_coin and two lists: CoinWithdrawBean options, each with a coin and a price, and
 * PaymentBean entries. Values are stored and returned as set, with no parsing. The only state that
 * is not plain data is the isCheck flag on each option, which starts false and changes only
 * through setCheck.
 */
package com.welrero.mvp.model;

import java.util.List;

public class ScratchWithdrawBean {

    /**
     * my_coin and each option's coin are strings, so checking whether a balance covers an option
     * needs parsing; as text, "100" sorts before "20".
     */
    private String my_coin;
    private List<CoinWithdrawBean> coin_withdraw;
    private List<PaymentBean> payment;

    public String getMy_coin() {
        return my_coin;
    }

    public List<CoinWithdrawBean> getCoin_withdraw() {
        return coin_withdraw;
    }

    public List<PaymentBean> getPayment() {
        return payment;
    }

    public void setMy_coin(String my_coin) {
        this.my_coin = my_coin;
    }

    public void setCoin_withdraw(List<CoinWithdrawBean> coin_withdraw) {
        this.coin_withdraw = coin_withdraw;
    }

    public void setPayment(List<PaymentBean> payment) {
        this.payment = payment;
    }

    /**
     * Its payment field is a string, while the outer class's payment field is the list of these
     * beans, so the two getPayment methods return different types.
     */
    public static class PaymentBean {

        private String payment;
        private String id;
        private String created_at;
        private String updated_at;
        private String status;

        public String getPayment() {
            return payment;
        }

        public String getId() {
            return id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getStatus() {
            return status;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * One selectable option; price and coin are text and are not checked against each other.
     */
    public static class CoinWithdrawBean {

        private String price;
        private String coin;
        private String id;
        private String created_at;
        private String updated_at;

        /**
         * 判断是否选中
         */
        private boolean isCheck;

        public String getPrice() {
            return price;
        }

        public String getCoin() {
            return coin;
        }

        public String getId() {
            return id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        /**
         * False until setCheck(true) is called on this instance.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Sets only this option's flag and leaves every other option's flag as it was.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
