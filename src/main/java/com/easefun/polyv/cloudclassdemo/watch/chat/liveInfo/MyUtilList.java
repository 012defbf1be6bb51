/*
 * Groups a fixed sample list of products by category name and prints each group's name, size and
 * members to standard output. main builds the six-item list with getMockProductList, groups it
 * with Collectors.groupingBy, then walks the resulting map's keys. getMapByCategoryName builds the
 * same grouping with an explicit HashMap loop.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class MyUtilList {
    /**
     * The lint suppression covers the stream API, which Android provides only from API level 24.
     */
    @SuppressLint("NewApi")
    public static void main(String[] args) {
        List<Product> productList = getMockProductList();
        //根据品类名称进行分组
        Map<String, List<Product>> map = productList.stream().collect(Collectors.groupingBy(Product::getCategoryName));
        // With the mock data this gives five keys: 类别1 holding two products, and 类别2, 类别4, 类别5 and
        // 类别6 holding one each; the map type is unspecified, so the key order is not guaranteed.
        Set<String> keySet = map.keySet();
        for (String key : keySet){//这里的key是分类名称,value是list
            System.out.println("分类名称 = " + key);

            List<Product> productList1 = map.get(key);

            System.out.println("list = " + productList1.size());

            for(Product product : productList1){
                System.out.println("分类[" + key +"]下的课程 = " + product.getCategoryName());
            }
        }
    }

    //初始化list添加数据
    private static List<Product> getMockProductList(){
        List<Product> productList = new ArrayList<>();
        Product p1 = new Product(1,"类别1");
        Product p12 = new Product(2,"类别1");
        Product p2 = new Product(3,"类别2");
        Product p3 = new Product(3,"类别4");
        Product p4 = new Product(3,"类别5");
        Product p5 = new Product(3,"类别6");

        productList.add(p1);
        productList.add(p12);
        productList.add(p2);
        productList.add(p3);
        productList.add(p4);
        productList.add(p5);
        return productList;
    }

    private static Map<String, List<Product>> getMapByCategoryName(List<Product> list) {
        Map<String, List<Product>> map = new HashMap<>();
        for(Product product : list){
            String categoryName = product.getCategoryName();
            // Each category's list keeps products in first-seen order. Collectors.groupingBy
            // throws NullPointerException for a null key, but this loop stores products with a
            // null category name under the null key.
            if(map.containsKey(categoryName)){
                //有这个类别。在map的value上add新数据
                map.get(categoryName).add(product);
                continue;
            }else{
                List<Product> productList = new ArrayList<>();
                productList.add(product);
                map.put(categoryName,productList);
            }
        }
        return map;
    }

    /**
     * 产品类
     */
    private static class Product{
        private int categoryId;//品类id
        private String categoryName;//品类名称

        public Product(int categoryId, String categoryName) {
            this.categoryId = categoryId;
            this.categoryName = categoryName;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }

}
