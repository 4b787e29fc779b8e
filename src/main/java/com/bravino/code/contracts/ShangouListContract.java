/*
 * Pairs a Manager that requests a product sales report with a View that shows two counts.
 */
package com.bravino.code.contracts;

public interface ShangouListContract {

    interface Manager {


        //获取商品销量报表
        void getProductReport(String OpeId,String Password);

    }


    interface View {
        void showLoading();

        void dimissLoading();

        void setSaleCount(int totalexchange,int totalsales);

    }
}
