/*
 * Builds the full address of each backend endpoint the app uses by joining one base address with a
 * fixed relative path. The base is read from the system property lhh.url and falls back to a
 * built-in address ending in a slash. Every other field concatenates that base with a path under
 * either ext/ or myshop/, so all endpoints move together when the base changes. The class holds
 * only public static final strings and no behavior or mutable state.
 */
package o2o.lhh.cn.framework.appUtil;

public class LhhURLConstant {
    //配置网址
    public static final String URL = System.getProperty("lhh.url", "https://shop-backend.example/api/");
    //获取短信验证码
    public static final String get_sms = URL + "ext/sms";
    //帮保模式支付宝
    public static final String baoaliPay = URL + "ext/bao/aliPay";
    //帮保模式微信
    public static final String weixinPay = URL + "ext/bao/weixinPay";
    //获取apk版本
    public static final String get_apkVersion = URL + "apk/checkVersion";
    //获取用户信息
    public static final String get_userDetail = URL + "myshop/user/userDetail";
    //移除素材
    public static final String removesucai = URL + "myshop/material/remove";
    //素材编辑
    public static final String updateNames = URL + "myshop/material/updateNames";
    //检查帮保代理是否激活
    public static final String baoProcess = URL + "ext/bao/baoProcess";
    //密码找回
    public static final String get_passwordRev = URL + "ext/sms/passwordRev";
    //账号注册
    public static final String post_register = URL + "myshop/user/register";
    //上传素材
    public static final String upload_sucai = URL + "myshop/material/upload";
    //visit-访问量 销量 收入 和重点访问顾客
    public static final String findShopCount = URL + "myshop/shopkeeper/findShopCount";
    //账号登录
    public static final String post_login = URL + "myshop/user/login";
    //修改手机号
    public static final String modifyPhone = URL + "myshop/user/changeMobile";
    //短信登录
    public static final String duanxinLogin = URL + "myshop/user/smsLogin";
    //acceptedOrders-接单
    public static final String get_acceptdOrder = URL + "myshop/order/acceptdOrder";
    //配置信鸽推送标签
    public static final String get_bindRelatIdAndClientId = URL + "myshop/user/bindRelatIdAndClientId";
    //签收掌柜信息补全
    public static final String post_shopUserInfo = URL + "myshop/user/shopUserInfo";
    //联合登陆界面短信验证码登陆
    public static final String smsLogin = URL + "ext/sms/smsLogin";
    //用户重新绑定手机号
    public static final String changeMobile = URL + "ext/sms/changeMobile";
    //用户密码重置
    public static final String post_passwordRetrieve = URL + "myshop/user/passwordRetrieve";
    //获取一级地区信息
    public static final String post_findAllGeo = URL + "myshop/geo/findAllGeo";
    //获取公司下的二级和三一级地区信息
    public static final String post_findListByGeoName = URL + "myshop/geo/findListByGeoName";
    //查询所有种植大户信息 findAllMemberList
    public static final String post_findAllMemberList = URL + "myshop/member/findAllMemberList";
    //查询种植五类农药化肥信息统计列表
    public static final String flushGroupByType = URL + "myshop/member/flushGroupByType";
    //查询种植商家信息统计列表
    public static final String flushGroupByCompany = URL + "myshop/member/flushGroupByCompany";
    //查询种植方法统计列表
    public static final String flushGroupByBuy = URL + "myshop/member/flushGroupByBuy";
    //查询种植地区面积统计列表
    public static final String flushGroupByArea = URL + "myshop/member/flushGroupByArea";
    //查询种植品牌消耗列表
    public static final String flushGroupByBrand = URL + "myshop/member/flushGroupByBrand";
    //查询种植作物列表
    public static final String flushGroupByCrop = URL + "myshop/member/flushGroupByCrop";
    //更新修改种植大户信息
    public static final String post_updateMember = URL + "myshop/member/updateMember";
    //查询种植大户独立属性信息
    public static final String post_findMemberByGroupIds = URL + "myshop/member/findMemberByGroupIds";
    //新增种植大户信息
    public static final String post_addMembers = URL + "myshop/member/addMembers";
    //查询种植大户群组信息
    public static final String get_findGroupByShop = URL + "myshop/member/findGroupByShop";
    //删除组成员信息
    public static final String post_deleteGroupMember = URL + "myshop/member/deleteGroupMember";
    //添加种植大户至群组
    public static final String post_addGroupMember = URL + "myshop/member/addGroupMember";
    //(多条件)查询指定信用商家的负债信息
    public static final String get_findMemberByShop = URL + "myshop/member/findMemberByShop";
    //查询全部种植大户信息列表
    public static final String post_findAllMemberCount = URL + "myshop/member/findAllMemberCount";
    //查询群组内种植大户信息
    public static final String get_findMemberByGroup = URL + "myshop/member/findMemberByGroup";
    //查询群组内种植大户信息关键字检索
    public static final String post_findGroupByName = URL + "myshop/member/findGroupByName";
    //新增群组
    public static final String post_addGroup = URL + "myshop/member/addGroup";
    //修改群名称信息
    public static final String post_updateGroup = URL + "myshop/member/updateGroup";
    //查询全部可授信种植大户列表
    public static final String post_findAllMemberListOfCreateCredit = URL + "myshop/member/findAllMemberListOfCreateCredit";
    //删除群组信息
    public static final String post_deleteGroup = URL + "myshop/member/deleteGroup";
    //1：维护管理信用列表2:新增修改浏览信用详情前的填充 findCreditTopByShop
    public static final String post_findCreditTopByShop = URL + "myshop/credit/findCreditTopByShop";
    //-------------------------------------------农资管理----------农资采购---------------------------------------------------
    //查询供应商信息列表
    public static final String post_findSupplierList = URL + "myshop/supplier/findSupplierList";
    //查询总店供应商信息列表  -空白-
    public static final String post_findHeadStoreSupplier = URL + "myshop/supplier/findHeadStoreSupplier";
    //查询供应商信息列表2
    public static final String post_findSupplierListOfStock = URL + "myshop/supplier/findSupplierListOfStock";
    //编辑或新增供应商信息
    public static final String post_saveOrUpdateSupplier = URL + "myshop/supplier/saveOrUpdateSupplier";
    //查询供应商信息详情
    public static final String post_findSupplierDetail = URL + "myshop/supplier/findSupplierDetail";
    //获取所有显示品牌
    public static final String post_findShopBrandByShop = URL + "myshop/shopkeeper/findShopBrandByShop";
    //新增或编辑基础品牌信息
    public static final String post_updateBrandBasic = URL + "myshop/shopkeeper/updateBrandBasic";
    //编辑品牌规格信息
    public static final String post_updateBrandSpec = URL + "myshop/shopkeeper/updateBrandSpec";
    //编辑品牌规格信息2 skuId, numberType
    public static final String extendSurplusNumber = URL + "myshop/shopkeeper/extendSurplusNumber";
    //根据shopCode查询品牌信息 role
    public static final String findListOfShopCode = URL + "myshop/shopkeeper/findListOfShopCode";
    //展开品牌规格遍历所有相同公司其他规格信息 shopCode shopBrandName
    public static final String findSpecList = URL + "myshop/shopkeeper/findSpecList";
    //展开品牌规格遍历所有相同公司其他规格信息-安全期模块自定义模式
    public static final String addToSpec = URL + "myshop/shopkeeper/addToSpec";
    //品牌新的跳转过来的展开规格的规格列表 shopCode shopBrandName
    public static final String findListOfNewBrand = URL + "myshop/shopkeeper/findListOfNewBrand";
    //根据商户id查询品牌+规格(下拉框查询,新建盘点单使用) shopId
    public static final String searchBrandOfStockTaking = URL + "myshop/shopkeeper/searchBrandOfStockTaking";
    //获取生成采购单界面所需信息(用chooseBrandName用于关键字检索 （模拟品牌检索）) chooseBrandName
    public static final String post_getProductOfQuickCreate = URL + "myshop/shopkeeper/getProductOfQuickCreate";
    //获取生成采购单界面所需信息(用chooseBrandName用于关键字检索) chooseShopCode chooseName
    public static final String getProductOfQuickCreateWithQrCode = URL + "myshop/shopkeeper/getProductOfQuickCreateWithQrCode";
    //根据brandId  brandId 查询其关联规格(采购单使用) brandId:22
    public static final String post_getProductSpecOfQuickCreate = URL + "myshop/shopkeeper/getProductSpecOfQuickCreate";
    //查询店铺专家列表
    public static final String post_findShopExpertList = URL + "myshop/expert/findShopExpertList";
    //续登关联品牌  chooseBrandName
    public static final String post_searchShopBrandOfSolute = URL + "myshop/shopkeeper/searchShopBrandOfSolute";
    //督促定点续登关联品牌  chooseBrandName
    public static final String searchShopBrandOfPromote = URL + "myshop/shopkeeper/searchShopBrandOfPromote";
    //查询规格详情Id group :[]
    public static final String getSpecDetails = URL + "myshop/shopkeeper/getSpecDetails";
    //获取省份列表
    public static final String getProvinces = URL + "myshop/geo/getProvinces";
    //生成采购商品   shopName  shopAddress  supplierId  ['name':'30万亩爆米花' ,'number':'100' ,'shopCode':'30ywbmh' ,'sentPrice':'120','sumPrice':'10000' ,'paidPrice':'5000','retailPrice':'150','unpaidPrice':'5000']
    public static final String post_createProductOfQuickCreate = URL + "myshop/shopkeeper/createProductOfQuickCreate";
    //保存或新增档口规格信息
    public static final String post_shopSave = URL + "myshop/shopkeeper/shopSave";
    //-------------------------------------------农资管理----------应收账款&&自定义账目---------------------------------------------------
    //查询某商户所有供应商信息 steps 1：供应商 2:维护管理
    public static final String post_findCreditList = URL + "myshop/credit/findCreditList";
    //根据销售单id查询该销售单的所有详情
    public static final String findMembersListOfOrder = URL + "myshop/member/findMembersListOfOrder";
    //新增赊账单
    public static final String post_createCredit = URL + "myshop/credit/createCredit";
    //快捷操作新增信用还款信息 shopId记 缴费人id memberId记 maintenanceOrder order表的maintenanceOrder 缴费说明buyName==============================> 以上是供应商的(账目列表===保存账目)
    public static final String post_pavment = URL + "myshop/credit/pavment";
    //1：供应商 2:维护管理 findBookkeepingList
    public static final String findBookkeepingList = URL + "myshop/supplier/findBookkeepingList";
    //查询某供应商下应收信息详情 shopId supplierId
    public static final String post_creditBackLog = URL + "myshop/credit/creditBackLog";
    //新增收账单  memberId 所选中的种植大户 idArray [1,2]  具体订单昵称  money 金额
    public static final String post_creditBack = URL + "myshop/credit/creditBack";
    //账目-列表查询下维护管理列表点全部 shopId
    public static final String findArrearsList = URL + "myshop/supplier/findArrearsList";
    //快捷操作查询某信用种植大户负债列表汇总  default
    public static final String findDefaultMembersOfOrder = URL + "myshop/member/findDefaultMembersOfOrder";
    //保存本次登账保存客户 -还账款
    public static final String intoBookkeeping = URL + "myshop/supplier/intoBookkeeping";
    //进入登账界面
    public static final String intoSupplierManage = URL + "myshop/supplier/intoSupplierManage";
    //保存本次登账保存客户-欠账款
    public static final String member_intoBookkeeping = URL + "myshop/member/intoBookkeeping";
    //维护管理列表查询顾客 昵称Name
    public static final String member_findArrearsList = URL + "myshop/member/findArrearsList";
    //账目总账(status：0应收 其余非1的都是欠账列表 1：已还款)
    public static final String post_findCreditBackList = URL + "myshop/credit/findCreditBackList";
    //维护管理头部信息
    public static final String member_manage = URL + "myshop/member/manage";
    //-------------------------------------------农资管理----------库存---------------------------------------------------
    //查询素材列表
    public static final String findList = URL + "myshop/material/findList";
    //点新增出库后回到库存模块 先cancel
    public static final String post_toExWarehouse = URL + "myshop/exWarehouse/toExWarehouse";
    //新增出库单 exCode
    public static final String post_toExWareBack = URL + "myshop/exWarehouse/toExWareBack";
    //搜索销售单中的供应商
    public static final String post_searchExWarehouseDetail = URL + "myshop/exWarehouse/searchExWarehouseDetail";
    //查询总仓库台账列表汇总接口
    public static final String post_findList = URL + "myshop/exWarehouse/findList";
    //查询指定出库单详情 exBackId
    public static final String post_exWarehouse = URL + "myshop/exWarehouse/findExBackDetail";
    //删除出库单信息
    public static final String post_exWarehouse_saveExWareBack = URL + "myshop/exWarehouse/saveExWareBack";
    //查询指定的入库记录 stockId
    public static final String post_findDetail = URL + "myshop/exWarehouse/findDetail";
    //搜索层级(盘点新建)
    public static final String post_stockDetailOfWrea = URL + "myshop/warehouse/stockDetailOfWrea";
    //盘点确认所选 isCheck地址  searchStockDetail
    public static final String post_searchStockDetail = URL + "myshop/stock/searchStockDetail";
    //根据品牌搜索列表层级
    public static final String post_searchStockList = URL + "myshop/stock/searchStockList";
    //根据所选品牌点save盘点
    public static final String saveCheck = URL + "myshop/stockTaking/saveCheck";
    //库存维护品牌低于一定数量接口规定
    public static final String post_setStockAlarms = URL + "myshop/stock/setStockAlarms";
    //盘点单列表(已保存) findStockTakingList
    public static final String post_searchStockTakingList = URL + "myshop/stockTaking/searchStockTakingList";
    //盘点单明细 stockTakingId(带分页)
    public static final String post_searchStockTakingDetail = URL + "myshop/stockTaking/searchStockTakingDetail";
    //删除盘点单
    public static final String post_saveStockTaking = URL + "myshop/stockTaking/saveStockTaking";
    //初始化新建盘点单界面
    public static final String post_toStockTaking = URL + "myshop/stockTaking/toStockTaking";
    //查询全部库存明细
    public static final String post_findAllOfStockDetail = URL + "myshop/exWarehouse/findAllOfStockDetail";
    //上传品牌图片
    public static final String post_uploadImgOfShopBrand = URL + "myshop/video/uploadImgOfShopBrand";
    //保存新建入库单
    public static final String post_saveWareBack = URL + "myshop/warehouse/saveWareBack";
    //查询可退货的信息 memberId 查询可退货的品牌信息(属于供应商) shopId 1退货  2：采购
    public static final String post_searchWarehouseBackListDetail = URL + "myshop/warehouse/searchWarehouseBackListDetail";
    //点新增退货单 初始化退货 exCode:CX160863171010407 exType 1:退货单 2:采购单
    public static final String post_toWarehouseBack = URL + "myshop/warehouse/toWarehouseBack";
    //保存退货单
    public static final String post_saveWarehouseBack = URL + "myshop/warehouse/saveWarehouseBack";
    //查询退货单
    public static final String post_warehouse_findList = URL + "myshop/warehouse/findList";
    //查询退货单详情 warehouseId backType
    public static final String post_warehouse_findDetail = URL + "myshop/warehouse/findDetail";
    //修改售出时间和描述(暂时删除)
    public static final String post_modifyPrice = URL + "myshop/order/modifyPrice";
    //查询所有通知对象列表  type: 3 code typeOne [区域] 浙江省 (4县线) areaArray [  地级市  ]
    public static final String post_findAllNoticeByNoticeType = URL + "myshop/notice/findAllNoticeByNoticeType";
    //保存消息通知接口 typeArray [] typeTwoArray [ 以上二项均可为空] sendTypeArray [1] content dateTime
    public static final String post_sendNotice = URL + "myshop/notice/sendNotice";
    //推送某条的消息通知详情接口 sourceId shopId
    public static final String post_findNoticeListBySourceId = URL + "myshop/notice/findNoticeListBySourceId";
    //查询退货单内的品牌详情 exBrandId exBackId shopId
    public static final String findReturnDetail = URL + "myshop/warehouse/findReturnDetail";
    //删除退货单内品牌 exBrandId
    public static final String saveReturn = URL + "myshop/warehouse/saveReturn";
    //查询退货单内的品牌列表
    public static final String findReturnBrand = URL + "myshop/warehouse/findReturnBrand";
    //查询退货单列表
    public static final String findReturnList = URL + "myshop/warehouse/findReturnList";
    //更改厂商退货单状态 id warehouseBackId status 0:待确认 1:待返厂 2:已返厂 3:已确认退款 4:已确认退货
    public static final String saveLoss = URL + "myshop/warehouse/saveLoss";
    //根据退货单id查询退货单明细 id
    public static final String findLossDetail = URL + "myshop/warehouse/findLossDetail";
    //根据主键id(退货单id)查询退货单列表内容 shopId exType：1为退货单（入库），2为采购单（出库）
    public static final String findLossList = URL + "myshop/warehouse/findLossList";
    //施肥数据报告
    public static final String reportFertilizerData = URL + "myshop/geo/reportFertilizerData";
    //查询全部待确认的退货单列表
    public static final String findSaleReturnList = URL + "myshop/exWarehouse/findSaleReturnList";
    //根据exReturnId查询退货单详情
    public static final String findSaleReturnDetail = URL + "myshop/exWarehouse/findSaleReturnDetail";
    //无条件查询所有可退货品牌列表
    public static final String findAvailableSalesList = URL + "myshop/sales/findAvailableSalesList";
    //根据前台给出的memberId和keywords（搜索关键字）查询可退货品牌
    public static final String findSaleBrandByMemberId = URL + "myshop/exWarehouse/findSaleBrandByMemberId";
    //退货操作
    public static final String saveSaleReturn = URL + "myshop/exWarehouse/saveSaleReturn";
    //查询年月段销售单list
    public static final String salesOrder = URL + "myshop/order/salesOrder";
    //编辑售出时间和描述(暂时注释)
    public static final String changeOrderInfo = URL + "myshop/order/changeOrderInfo";
    //修改凭证(暂时注释)
    public static final String changeOrderVouchers = URL + "myshop/order/changeOrderVouchers";
    //新增农机销售
    public static final String addSale = URL + "myshop/sales/addSale";
    //更新农机销售
    public static final String updateSale = URL + "myshop/sales/updateSale";
    //近三月销售列表 -查订单的接口
    public static final String post_findListOrderByShop = URL + "myshop/order/findListOrderByShop";
    //查询订单明细 brandId  orderCode:BO1610613454300001
    public static final String get_findOrderDetailByOrder = URL + "myshop/order/findOrderDetailByOrder";
    //添加方案（完成） createSolution
    public static final String post_createSolution = URL + "myshop/solution/createSolution";
    //查询自己店所有可见方案 page order role = 1:查询方案 2:查询售前 3:查询广告 4:查询微信
    public static final String post_findShopSolutionList = URL + "myshop/solution/findShopSolutionList";
    //根据lableId查询作物列表  id
    public static final String findCropsOfMiddleCropType = URL + "myshop/crop/findCropsOfMiddleCropType";
    //活查询作物各生育期所有病虫草害（update attestation主管积分） cropSymtomId
    public static final String findCropSymtom = URL + "myshop/farmwork/findCropSymtom";
    //查询指定方案(customerId)列表 memberId page
    public static final String get_toCreateSolution = URL + "myshop/solution/toCreateSolution";
    //查询方案详情 proId
    public static final String post_findShopSolutionDetail = URL + "myshop/solution/findShopSolutionDetail";
    //(一级)-查询种植农作物一级目录 idStr = ''）
    public static final String post_findListByName = URL + "myshop/farmwork/findListByName";
    //查询作物生育期
    public static final String cropGrowthPhase = URL + "myshop/crop/cropGrowthPhase";
    //查询商户下所有病症的Tag cropId  regionId
    public static final String getCropSymptom = URL + "myshop/crop/getCropSymptom";
    //获取宣传套餐图片id adId
    public static final String toCopyByTemplate = URL + "myshop/solution/toCopyByTemplate";
    //获取方案模块营销广告推荐web服务 shopId page
    public static final String solution_setAdvertise = URL + "myshop/solution/setAdvertise";
    //方案模块分享检索 shopId id page
    public static final String solution_share = URL + "myshop/solution/share";
    //获取套餐模版图片 adId
    public static final String findTemplateSolutionList = URL + "myshop/solution/findTemplateSolutionList";
    //直接获取-广告宣传套餐 shopId page
    public static final String coupon_share = URL + "myshop/coupon/share";
    //下单记录后,是上门记录后 ,  登记租月按钮 存在  存在情况下进行编辑
    public static final String post_updateBasic = URL + "myshop/attestation/updateBasic";
    //档口认证
    public static final String post_saveShopAttestation = URL + "myshop/attestation/saveShopAttestation";
    public static final String get_findAttestationByShop = URL + "myshop/attestation/findAttestationByShop";
    //关联规格筛选(展开规格Id further:true)
    public static final String post_findBrandDetail = URL + "myshop/shopkeeper/findBrandDetail";
    //资料分享
    public static final String demonstration_share = URL + "myshop/demonstration/share";
    //-------------------------------------------续费 帮保 返利---------------------------------------------------
    public static final String aliPay = URL + "ext/renew/aliPay";
    /**
     * extendProduct and freeRenew share ext/renew/ with aliPay, and only the last segment differs.
     * A change to that middle segment must therefore be made in all three fields.
     */
    public static final String extendProduct = URL + "ext/renew/extendProduct";
    public static final String freeRenew = URL + "ext/renew/freeRenew";
    /**
     * Resolves under ext/bao/, the same segment used by baoaliPay, weixinPay and baoProcess near
     * the top of the class, not under ext/renew/.
     */
    public static final String sellBaoProduct = URL + "ext/bao/sellBaoProduct";
    /**
     * The field name does not repeat its path: rebatePay resolves to ext/rebate/aliPay. It differs
     * from aliPay (ext/renew/aliPay) and baoaliPay (ext/bao/aliPay) only in the middle segment.
     */
    public static final String rebatePay = URL + "ext/rebate/aliPay";
    /**
     * Resolves to ext/rebate/weixinPay, while the field named weixinPay resolves to
     * ext/bao/weixinPay, so the two names point to different endpoints.
     */
    public static final String rebateweixinPay = URL + "ext/rebate/weixinPay";
    /**
     * The ext/rebate/ entries mirror the ext/bao/ ones path for path: rebateProcess pairs with
     * baoProcess, and sellRebateProduct pairs with sellBaoProduct.
     */
    public static final String rebateProcess = URL + "ext/rebate/rebateProcess";
    /**
     * The last of four ext/rebate/ entries; all the entries that follow return to the myshop/
     * prefix.
     */
    public static final String sellRebateProduct = URL + "ext/rebate/sellRebateProduct";
    //-------------------------------------------子账号 推送---------------------------------------------------
    public static final String addSubAccount = URL + "myshop/user/addSubAccount";
    /**
     * Every sub-account entry sits under myshop/user/, the segment also used by login, register
     * and the client-id binding endpoints.
     */
    public static final String deleteSubAccount = URL + "myshop/user/deleteSubAccount";
    /**
     * The field is spelled detailSubAccoun while its path ends in detailSubAccount. Callers must
     * use the field name exactly as declared.
     */
    public static final String detailSubAccoun = URL + "myshop/user/detailSubAccount";
    /**
     * Resolves to myshop/user/getSubAccountList; only the final segment distinguishes these seven
     * sub-account fields.
     */
    public static final String getSubAccountList = URL + "myshop/user/getSubAccountList";
    /**
     * Resolves to myshop/user/postSubAccount; the word post here belongs to the path itself, not
     * to a name prefix.
     */
    public static final String postSubAccount = URL + "myshop/user/postSubAccount";
    /**
     * Resolves to myshop/user/updateSubAccount.
     */
    public static final String updateSubAccount = URL + "myshop/user/updateSubAccount";
    /**
     * The field name keeps the plural form of its path, myshop/user/viewSubAccounts.
     */
    public static final String viewSubAccounts = URL + "myshop/user/viewSubAccounts";
    /**
     * Differs from get_bindRelatIdAndClientId only by the un before bind; both resolve under
     * myshop/user/.
     */
    public static final String post_unbindRelatIdAndClientId = URL + "myshop/user/unbindRelatIdAndClientId";
    //-------------------------------------------种植档案 销售档案 客户---------------------------------------------------
    public static final String addPlantFile = URL + "myshop/member/addPlantFile";
    /**
     * The plant-file entries share myshop/member/ with the member, group and arrears endpoints
     * declared earlier.
     */
    public static final String deletePlantFile = URL + "myshop/member/deletePlantFile";
    /**
     * Resolves to myshop/member/detailPlantFile.
     */
    public static final String detailPlantFile = URL + "myshop/member/detailPlantFile";
    /**
     * Resolves to myshop/member/updatePlantFile.
     */
    public static final String updatePlantFile = URL + "myshop/member/updatePlantFile";
    /**
     * The field name is singular, but the path ends in viewPlantFiles with a trailing s.
     */
    public static final String viewPlantFile = URL + "myshop/member/viewPlantFiles";
    /**
     * The sale-file entries use the same add, delete, detail, update and view pattern as the
     * plant-file entries just above.
     */
    public static final String addSaleFile = URL + "myshop/member/addSaleFile";
    /**
     * Resolves to myshop/member/deleteSaleFile.
     */
    public static final String deleteSaleFile = URL + "myshop/member/deleteSaleFile";
    /**
     * Resolves to myshop/member/detailSaleFile.
     */
    public static final String detailSaleFile = URL + "myshop/member/detailSaleFile";
    /**
     * Resolves to myshop/member/updateSaleFile.
     */
    public static final String updateSaleFile = URL + "myshop/member/updateSaleFile";
    /**
     * As with viewPlantFile, the field is singular while the path ends in viewSaleFiles.
     */
    public static final String viewSaleFile = URL + "myshop/member/viewSaleFiles";
    /**
     * prependSaleFile has no plant-file counterpart among the fields declared here.
     */
    public static final String prependSaleFile = URL + "myshop/member/prependSaleFile";
    /**
     * Resolves to myshop/member/findCustomerContactsList.
     */
    public static final String findCustomerContactsList = URL + "myshop/member/findCustomerContactsList";
    /**
     * saveCustomerContacts and saveCustomerContactsWithImage differ only by the WithImage suffix,
     * so each field reaches a separate endpoint.
     */
    public static final String saveCustomerContacts = URL + "myshop/member/saveCustomerContacts";
    /**
     * This is one of three WithImage paths under myshop/member/; together with the next two, each
     * ends in its own save name.
     */
    public static final String saveCustomerContactsWithImage = URL + "myshop/member/saveCustomerContactsWithImage";
    /**
     * Resolves to myshop/member/saveMemberIdCardWithImage.
     */
    public static final String saveMemberIdCardWithImage = URL + "myshop/member/saveMemberIdCardWithImage";
    /**
     * Resolves to myshop/member/saveMemberRefillWithImage.
     */
    public static final String saveMemberRefillWithImage = URL + "myshop/member/saveMemberRefillWithImage";
    /**
     * Resolves to myshop/member/findMemberDetail.
     */
    public static final String findMemberDetail = URL + "myshop/member/findMemberDetail";
    /**
     * Resolves to myshop/member/sendNotice. This differs from post_sendNotice, which uses
     * myshop/notice/sendNotice, so the two fields are not interchangeable.
     */
    public static final String sendNotice = URL + "myshop/member/sendNotice";
    /**
     * Resolves under myshop/sales/, whereas get_findMemberByShop uses myshop/member/. The final
     * segment is the same, but the middle segment differs.
     */
    public static final String findMemberByShop = URL + "myshop/sales/findMemberByShop";
    //-------------------------------------------优惠券 充值卡 推广 分享激励---------------------------------------------------
    public static final String createCoupon = URL + "myshop/coupon/createCoupon";
    /**
     * The coupon entries sit under myshop/coupon/, the segment also used by coupon_share.
     */
    public static final String findCouponList = URL + "myshop/coupon/findCouponList";
    /**
     * The field is named couponDetail, but its path ends in findCouponDetail.
     */
    public static final String couponDetail = URL + "myshop/coupon/findCouponDetail";
    /**
     * Resolves to myshop/coupon/changeCouponAvailable.
     */
    public static final String changeCouponAvailable = URL + "myshop/coupon/changeCouponAvailable";
    /**
     * The field is named toCoupon, but its path is myshop/coupon/toUpdateDetail. Four fields in
     * this block end in toUpdateDetail, each under a different middle segment.
     */
    public static final String toCoupon = URL + "myshop/coupon/toUpdateDetail";
    /**
     * The refill-card entries use the lowercase segment myshop/refillcard/.
     */
    public static final String createRefillCard = URL + "myshop/refillcard/createRefillCard";
    /**
     * Resolves to myshop/refillcard/findRefillCardList.
     */
    public static final String findRefillCardList = URL + "myshop/refillcard/findRefillCardList";
    /**
     * Resolves to myshop/refillcard/findRefillCardDetail.
     */
    public static final String findRefillCardDetail = URL + "myshop/refillcard/findRefillCardDetail";
    /**
     * Resolves to myshop/refillcard/toClosestRefill.
     */
    public static final String toClosestRefill = URL + "myshop/refillcard/toClosestRefill";
    /**
     * Resolves to myshop/refillcard/toUpdateDetail, the second of the four toUpdateDetail paths.
     */
    public static final String toUpdateDetailChongzhi = URL + "myshop/refillcard/toUpdateDetail";
    /**
     * Resolves to myshop/refillcard/share. Several fields end in share, each under its own
     * segment, so picking the wrong field reaches a different endpoint.
     */
    public static final String chongzhi_share = URL + "myshop/refillcard/share";
    /**
     * The promote entries sit under myshop/promote/.
     */
    public static final String createPromote = URL + "myshop/promote/createPromote";
    /**
     * The field name carries a d before findPromoteList that the path does not; callers must use
     * the name as declared.
     */
    public static final String post_dfindPromoteList = URL + "myshop/promote/findPromoteList";
    /**
     * Resolves to myshop/promote/findPromoteDetail.
     */
    public static final String post_findPromoteDetail = URL + "myshop/promote/findPromoteDetail";
    /**
     * Resolves to myshop/promote/changePromoteAvailable.
     */
    public static final String post_changePromoteAvailable = URL + "myshop/promote/changePromoteAvailable";
    /**
     * The field is spelled closepomote, and its path is simply myshop/promote/close.
     */
    public static final String closepomote = URL + "myshop/promote/close";
    /**
     * The plain name toUpdateDetail belongs to the promote path only. The coupon, refill-card and
     * share-incentive variants are reached through toCoupon, toUpdateDetailChongzhi and
     * toJiLiDetail.
     */
    public static final String toUpdateDetail = URL + "myshop/promote/toUpdateDetail";
    /**
     * Resolves to myshop/promote/share.
     */
    public static final String promote_share = URL + "myshop/promote/share";
    /**
     * The share-incentive entries use the camel-case segment myshop/shareIncentive/.
     */
    public static final String findShareIncentiveList = URL + "myshop/shareIncentive/findShareIncentiveList";
    /**
     * Resolves to myshop/shareIncentive/saveShareIncentive.
     */
    public static final String saveShareIncentive = URL + "myshop/shareIncentive/saveShareIncentive";
    /**
     * Resolves to myshop/shareIncentive/skipToCreate.
     */
    public static final String skipToCreate = URL + "myshop/shareIncentive/skipToCreate";
    /**
     * Resolves to myshop/shareIncentive/toUpdateDetail, the fourth toUpdateDetail path.
     */
    public static final String toJiLiDetail = URL + "myshop/shareIncentive/toUpdateDetail";
    //-------------------------------------------新品 示范 农事---------------------------------------------------
    public static final String createOrUpdate = URL + "myshop/newbrand/createOrUpdate";
    /**
     * createOrUpdate just above and these entries share myshop/newbrand/, written in lowercase.
     */
    public static final String findNewBrandNoticeList = URL + "myshop/newbrand/findNewBrandNoticeList";
    /**
     * Resolves to myshop/newbrand/findNewBrandNoticeDetail.
     */
    public static final String findNewBrandNoticeDetail = URL + "myshop/newbrand/findNewBrandNoticeDetail";
    /**
     * Resolves to myshop/newbrand/send.
     */
    public static final String newbrand_send = URL + "myshop/newbrand/send";
    /**
     * setAdvertise appears under solution, newbrand, demonstration and farmwork, with one field
     * per segment.
     */
    public static final String newbrand_setAdvertise = URL + "myshop/newbrand/setAdvertise";
    /**
     * Resolves to myshop/newbrand/share.
     */
    public static final String newbrand_share = URL + "myshop/newbrand/share";
    /**
     * The demonstration entries share myshop/demonstration/ with demonstration_share, which is
     * declared earlier in the class.
     */
    public static final String createOrUpdateDemotest = URL + "myshop/demonstration/createOrUpdateDemotest";
    /**
     * One of three findSymtom paths: demonstration here, farmwork in findSymtom, and solution in
     * post_findSymtom.
     */
    public static final String demonstrationFindSymtom = URL + "myshop/demonstration/findSymtom";
    /**
     * Resolves to myshop/demonstration/setAdvertise.
     */
    public static final String demonstration_setAdvertise = URL + "myshop/demonstration/setAdvertise";
    /**
     * Resolves to myshop/demonstration/findTemplateDemonstrationList.
     */
    public static final String findTemplateDemonstrationList = URL + "myshop/demonstration/findTemplateDemonstrationList";
    /**
     * getSearchConditionOfCommon resolves under demonstration/, while the other getSearchCondition
     * fields resolve under shopkeeper/ or stock/.
     */
    public static final String getSearchConditionOfCommon = URL + "myshop/demonstration/getSearchConditionOfCommon";
    /**
     * Resolves to myshop/demonstration/searchCommonOfDemotest.
     */
    public static final String searchCommonOfDemotest = URL + "myshop/demonstration/searchCommonOfDemotest";
    /**
     * Resolves to myshop/demonstration/toCopyByTemplate, whereas toCopyByTemplate resolves to
     * myshop/solution/toCopyByTemplate.
     */
    public static final String toCopyByTemplateDemo = URL + "myshop/demonstration/toCopyByTemplate";
    /**
     * Resolves to myshop/demonstration/changeAvailable.
     */
    public static final String post_demonstration_changeAvailable = URL + "myshop/demonstration/changeAvailable";
    /**
     * Resolves to myshop/demonstration/findDetail.
     */
    public static final String post_demonstration_findDetail = URL + "myshop/demonstration/findDetail";
    /**
     * Ends in findListByName, like post_findListByName, but that field resolves under farmwork/
     * instead of demonstration/.
     */
    public static final String post_demonstration_findListByName = URL + "myshop/demonstration/findListByName";
    /**
     * The farmwork entries use the lowercase segment myshop/farmwork/, also used by findCropSymtom
     * and post_findListByName.
     */
    public static final String createOrUpdateFarmWork = URL + "myshop/farmwork/createOrUpdateFarmWork";
    /**
     * Resolves to myshop/farmwork/findSymtom.
     */
    public static final String findSymtom = URL + "myshop/farmwork/findSymtom";
    /**
     * Resolves to myshop/farmwork/setAdvertise.
     */
    public static final String farmwork_setAdvertise = URL + "myshop/farmwork/setAdvertise";
    /**
     * Resolves to myshop/farmwork/share.
     */
    public static final String farmwork_share = URL + "myshop/farmwork/share";
    /**
     * Resolves to myshop/farmwork/findDetailById.
     */
    public static final String post_farmwork_findDetailById = URL + "myshop/farmwork/findDetailById";
    /**
     * Resolves to myshop/solution/findSymtom, so it sits with the solution endpoints despite being
     * declared in this block.
     */
    public static final String post_findSymtom = URL + "myshop/solution/findSymtom";
    //-------------------------------------------品牌 检索---------------------------------------------------
    public static final String findBrandDetail = URL + "myshop/shopkeeper/findBrandDetail";
    /**
     * The findBrandDetail field just above holds exactly the same string as post_findBrandDetail,
     * so either field reaches one endpoint. This entry and those below stay under
     * myshop/shopkeeper/.
     */
    public static final String findBrandSpecImages = URL + "myshop/shopkeeper/findBrandSpecImages";
    /**
     * Resolves to myshop/shopkeeper/findShopNeedIdCard.
     */
    public static final String findShopNeedIdCard = URL + "myshop/shopkeeper/findShopNeedIdCard";
    /**
     * Resolves to myshop/shopkeeper/getSearchCondition, while stock_getTypeDatas resolves to
     * myshop/stock/getSearchCondition.
     */
    public static final String getSearchCondition = URL + "myshop/shopkeeper/getSearchCondition";
    /**
     * Resolves to myshop/shopkeeper/getSearchConditionOfFarmWork.
     */
    public static final String getSearchConditionOfFarmWork = URL + "myshop/shopkeeper/getSearchConditionOfFarmWork";
    /**
     * Resolves to myshop/shopkeeper/getSearchConditionOfType.
     */
    public static final String getSearchConditionOfType = URL + "myshop/shopkeeper/getSearchConditionOfType";
    /**
     * Resolves to myshop/shopkeeper/findShopByRelateId.
     */
    public static final String get_findShopByRelateId = URL + "myshop/shopkeeper/findShopByRelateId";
    /**
     * Resolves to myshop/shopkeeper/saveShopBrandIdAndShopIdToRedis.
     */
    public static final String post_saveShopBrandIdAndShopIdToRedis = URL + "myshop/shopkeeper/saveShopBrandIdAndShopIdToRedis";
    /**
     * Resolves to myshop/shopkeeper/searchBrandOfCreateOrder.
     */
    public static final String post_searchBrandOfCreateOrder = URL + "myshop/shopkeeper/searchBrandOfCreateOrder";
    /**
     * Resolves to myshop/shopkeeper/searchBrandOfStocked.
     */
    public static final String post_searchBrandOfStocked = URL + "myshop/shopkeeper/searchBrandOfStocked";
    /**
     * The searchShopBrandOf fields differ only in their last word; searchShopBrandOfPromote and
     * post_searchShopBrandOfSolute, declared earlier, follow the same pattern.
     */
    public static final String searchShopBrandOfDemotest = URL + "myshop/shopkeeper/searchShopBrandOfDemotest";
    /**
     * Resolves to myshop/shopkeeper/searchShopBrandOfFarmWork.
     */
    public static final String searchShopBrandOfFarmWork = URL + "myshop/shopkeeper/searchShopBrandOfFarmWork";
    /**
     * Resolves to myshop/shopkeeper/searchShopBrandOfOther.
     */
    public static final String searchShopBrandOfOther = URL + "myshop/shopkeeper/searchShopBrandOfOther";
    /**
     * The two otherBrand entries use the camel-case segment myshop/otherBrand/.
     */
    public static final String createOtherBrand = URL + "myshop/otherBrand/createOtherBrand";
    /**
     * The field name toCreate is generic, but it resolves only to myshop/otherBrand/toCreate.
     */
    public static final String toCreate = URL + "myshop/otherBrand/toCreate";
    //-------------------------------------------出入库 调拨 冲抵---------------------------------------------------
    public static final String post_saveBrandSpecStocked = URL + "myshop/warehouse/saveWarehouseNew";
    /**
     * post_saveBrandSpecStocked just above resolves to myshop/warehouse/saveWarehouseNew, so its
     * name does not match its path.
     */
    public static final String post_saveExWarehouse = URL + "myshop/exWarehouse/saveExWarehouse";
    /**
     * Ends in saveExWarehouseBack, unlike post_exWarehouse_saveExWareBack, which ends in
     * saveExWareBack; the two are distinct paths.
     */
    public static final String post_saveExWarehouseBack = URL + "myshop/exWarehouse/saveExWarehouseBack";
    /**
     * Likewise, post_toExWarehouseBack and post_toExWareBack resolve to different final segments
     * under exWarehouse/.
     */
    public static final String post_toExWarehouseBack = URL + "myshop/exWarehouse/toExWarehouseBack";
    /**
     * Resolves to myshop/exWarehouse/chooseWarehouse.
     */
    public static final String post_chooseWarehouse = URL + "myshop/exWarehouse/chooseWarehouse";
    /**
     * Resolves under stockTaking/, while post_findAllOfStockDetail uses the same final segment
     * under exWarehouse/.
     */
    public static final String post_stockTaking_findAllOfStockDetail = URL + "myshop/stockTaking/findAllOfStockDetail";
    /**
     * The field name does not repeat its path: it resolves to myshop/stock/getSearchCondition.
     */
    public static final String stock_getTypeDatas = URL + "myshop/stock/getSearchCondition";
    /**
     * The allot entries use into, save and historyList as their final segments.
     */
    public static final String into_diaobo = URL + "myshop/allot/into";
    /**
     * Resolves to myshop/allot/save.
     */
    public static final String save_diaobo = URL + "myshop/allot/save";
    /**
     * Resolves to myshop/allot/historyList.
     */
    public static final String diaobo_history = URL + "myshop/allot/historyList";
    /**
     * The offset entries repeat the allot pattern: into, save and historyList under
     * myshop/offset/.
     */
    public static final String into_chongdi = URL + "myshop/offset/into";
    /**
     * Resolves to myshop/offset/save.
     */
    public static final String save_chongdi = URL + "myshop/offset/save";
    /**
     * Resolves to myshop/offset/historyList.
     */
    public static final String chongdi_history = URL + "myshop/offset/historyList";
    //-------------------------------------------订单 账目 通知---------------------------------------------------
    public static final String get_deliveryOrder = URL + "myshop/order/deliveryOrder";
    /**
     * get_deliveryOrder just above and this entry share myshop/order/ with get_acceptdOrder and
     * salesOrder.
     */
    public static final String post_closedOrder = URL + "myshop/order/closedOrder";
    /**
     * Resolves to myshop/print/printInfo, the only field under the print segment.
     */
    public static final String printInfo = URL + "myshop/print/printInfo";
    /**
     * Resolves to myshop/supplier/saveBookkeeping, separate from both intoBookkeeping paths under
     * supplier/ and member/.
     */
    public static final String saveBookkeeping = URL + "myshop/supplier/saveBookkeeping";
    /**
     * The ledger entries share myshop/ledger/.
     */
    public static final String toLedger = URL + "myshop/ledger/toLedger";
    /**
     * Resolves to myshop/ledger/saveCustom.
     */
    public static final String saveCustom = URL + "myshop/ledger/saveCustom";
    /**
     * Resolves to myshop/ledger/deleteCustom.
     */
    public static final String deleteCustom = URL + "myshop/ledger/deleteCustom";
    /**
     * Resolves to myshop/ledger/getExportData.
     */
    public static final String getExportData = URL + "myshop/ledger/getExportData";
    /**
     * Resolves to myshop/notice/toSendNotice, beside post_sendNotice, which ends in sendNotice
     * under the same segment.
     */
    public static final String post_toSendNotice = URL + "myshop/notice/toSendNotice";
    //-------------------------------------------视频 图片 素材---------------------------------------------------
    public static final String post_createVideo = URL + "myshop/video/createVideo";
    /**
     * post_createVideo just above and these entries share myshop/video/ with
     * post_uploadImgOfShopBrand, declared earlier.
     */
    public static final String post_searchVideoList = URL + "myshop/video/searchVideoList";
    /**
     * Resolves to myshop/video/uploadFiledata.
     */
    public static final String post_uploadFiledata = URL + "myshop/video/uploadFiledata";
    /**
     * Resolves to myshop/video/uploadImgOfSolution.
     */
    public static final String post_uploadImgOfSolution = URL + "myshop/video/uploadImgOfSolution";
    /**
     * Resolves to myshop/video/uploadVideoImage.
     */
    public static final String post_uploadVideoImage = URL + "myshop/video/uploadVideoImage";
    /**
     * Resolves to myshop/video/uploadImgOfFarmWork.
     */
    public static final String uploadImgOfFarmWork = URL + "myshop/video/uploadImgOfFarmWork";
    /**
     * Resolves under myshop/material/, the same segment as findList, upload_sucai and removesucai.
     */
    public static final String findShareList = URL + "myshop/material/findShareList";
    //-------------------------------------------天气 测土配方---------------------------------------------------
    public static final String getWeatherStr = URL + "myshop/weather/getWeatherStr";
    /**
     * getWeatherStr just above resolves under myshop/weather/. The report entries below use
     * myshop/geo/, like reportFertilizerData.
     */
    public static final String reportCropNutrients = URL + "myshop/geo/reportCropNutrients";
    /**
     * Resolves to myshop/geo/reportCropTargets.
     */
    public static final String reportCropTargets = URL + "myshop/geo/reportCropTargets";
    /**
     * Resolves to myshop/geo/reportPortfolios. It is the last field, so it is initialized last
     * during class loading.
     */
    public static final String reportPortfolios = URL + "myshop/geo/reportPortfolios";
}
