/*
 * Bridges a game client to third-party platform services on Android: the client sends an integer
 * request code and a string parameter to handlePlatformRequest, and results go back through a
 * ThirdpartyResponse callback. create stores the supporter, context, response, handler and helper
 * in static fields, so it must run before any request, and every later call, from any instance,
 * reads that shared state. Most codes are simply echoed back with empty text and zero. A few show
 * a dialog, read the app name or open a URL. The TalkingData codes are parsed and forwarded to the
 * TalkingData game analytics SDK without any reply, and the account-related ones depend on an
 * earlier set-account request having stored an account object.
 */
package com.valroza.thirdparty.join;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

public abstract class ThirdpartySupporter implements ThirdpartyRequest {
	// 值与登陆平台交互时枚举值保持一致
	public static final int SHOW_EXIT_DIALOG = -1;
	public static final int SHOW_SYS_EXIT_DIALOG = -2;
	public static final int SHOW_EDITBOX = -100;
	public static final int SYS_EXIT_APPLICATION = -200;
	
	public static final int CC_CALL_SYSTEM_GC_COLLECT = -300;//调用系统垃圾回收
	
	public static final int UPDATEVERSION = 0; // 更新游戏资源
    public static final int UPDATE_NO_NEW_VERSION = 1;// 没有更新游戏资源
    public static final int UPDATE_FORCE_UPDATE_CANCEL_BY_USER = 2;// 强制更新被用户取消
    public static final int UPDATE_NORMAL_UPDATE_CANCEL_BY_USER = 3;// 普通更新取消
    public static final int UPDATE_NEW_VERSION_DOWNLOAD_FAIL = 4;// 下载新版本资源失败
    public static final int UPDATE_CHECK_NEW_VERSION_FAIL = 5;// 检测新版本资源版本信息失败
	
	/**
	 * Codes are grouped by tens, with result codes following the request they belong to, e.g.
	 * LOGIN 10 then LOGIN_SUCCESS 11 and LOGIN_CANCEL 12.
	 */
	public static final int LOGIN = 10;// 登陆
	public static final int LOGIN_SUCCESS = 11;// 成功
	public static final int LOGIN_CANCEL = 12;// 取消
	public static final int LOGIN_LOSE = 13;// 失败
	public static final int LOGIN_AGAIN = 14;
	public static final int LOGOUT = 20;// 注销
	public static final int LOGOUT_SUCCESS = 21;// 注销成功
	public static final int ENTERPLATFORM = 30;//进入应用平台中心
	public static final int PLATFORM_SHARE = 31;//分享给好友，保存截图
	public static final int PLATFORM_INVITE_FRIENDS = 32;//邀请好友
	public static final int PLATFORM_POP_UP_AD = 33;//弹出应用墙广告
	public static final int PLATFORMRECHARGE = 40;// 充值
	public static final int RECHARGESUCCESS = 41;// 成功
	public static final int RECHARGELOSE = 42;// 失败
	public static final int CC_INITIALIZE_RECHARGE_PARAM = 43;//初始化充值参数
	public static final int RETURNLOGINFACE = 50;// 切换账号
	public static final int REGISTER = 60;// 注册
	public static final int REGISTER_USER_ALREADER_EXIST = 61;// 注册用户已经存在
	public static final int REGISTER_SUCCESS = 62;// 注册成功
	public static final int REGISTER_LOSE = 63;// 注册失败
	public static final int CHECK_USER = 70;// 检查用户
	public static final int CHECK_USER_ALREADER_EXIST = 71;// 用户已经存在
	public static final int CHECK_USER_NONEXISTENT = 72;// 用户不存在
	public static final int VERIFY_RECEIPT_SOUCCESS = 80;// 发票校验成功
	public static final int SAVE_RECEIPT = 81;// 给服务器剩余票跟大账号
	public static final int CLEAR_RECEIPT = 82;// 清空发票
	public static final int REGISTER_ONEREGISTER = 90;// 一次注册
	public static final int REGISTER_ONEREGISTER_SUCCESS = 91;// 一次注册成功
	public static final int REGISTER_ONEREGISTER_LOSE = 92;// 一次注册失败
	public static final int BINDACCOUNT = 100;// 绑定账号
	public static final int BINDACCOUNT_SUCCESS = 101;// 绑定账号成功
	public static final int BINDACCOUNT_LOSE = 102;// 绑定账号失败
	public static final int COLLECT_CRASH_REPORT = 110;// 抓取奔溃报告
	public static final int COLLECT_CRASH_REPORT_END = 111;// 提交抓取结束
	public static final int OURPALM_FINDONEUSER = 120;// 侣行特殊处理
	public static final int OURPALM_JUDGEUSER = 121;// 危险性
	public static final int ENTERED_THE_GAME = 130;//玩家是否已经看完广告，进入我的游戏
	public static final int INIT_APP_NAME = 140;//获取应用名称
	public static final int BUG_FEEDBACK = 150;//BUG反馈
	public static final int BUG_SUBMIT_TO_91PLATFORM = 151;//提交bug到91平台上。
	public static final int INIT_PLATFORM_EXTRAS = 160;//初始化平台
	public static final int PLATFORM_ACCOUNT_MANAGER = 170;//91个人账号管理
	public static final int CC_MARKETPLACE_REVIEW_TASK = 180;//打开appstore
	public static final int CC_OPEN_URL = 190;// 打开网址
	public static final int FOUND_ROLE = 191;
	public static final int CC_OPEN_URL_LAYOUT = 192;// 打开网址布局
	public static final int CC_PLATFORM_TYPE = 193;// 获取平台类型
	public static final int CC_EXIT_PLATFORM = 200;// 客户端调用平台退出功能
	public static final int CC_LOGOUTGAME = 210;// 注销游戏
	public static final int CC_INIT_PLATFORM_PARAM = 220;//初始化平台
	public static final int CC_CLEAN_PLATFORM_PARAM = 230;//清除平台缓存参数
	public static final int CC_PLATFORM_PAUSE = 240;//暂停平台
	public static final int CC_PLATFORM_RESUME = 250;//恢复平台
	public static final int CC_DESTORY_PLATFORM = 260;//销毁平台
	public static final int CC_ENTER_PLATFORM_BBS = 270;//进入平台论坛
	public static final int CC_MARKETPLACE_DETAIL_TASK = 280;//appstore
	public static final int CC_SHOW_GAME_CENTER = 290;//显示游戏中心
	public static final int CC_SHOW_GLEADERBOARD = 300;//显示游戏排行榜
	public static final int CC_SHOWACHIEVEMENT = 310;//显示游戏成就系统
	public static final int CC_ADD_DOWNLOAD_URL = 320;//添加下载路径
	public static final int CC_DELETE_DOWNLOAD_FOLDER = 321;//删除下载文件夹
	public static final int CC_TRANSFER_PROGRESS = 322;//文件传输进度
	public static final int CC_TRANSFER_ERROR = 323;//文件传输失败
	public static final int CC_TRANSFER_FILE_UNZIP = 324;//解压文件
	public static final int CC_SYSTEM_PAUSE = 325;//应用bbackground状态
	public static final int CC_EXIT_APPLICATION = 326;//退出应用
	/**
	 * Codes 330 to 348 are the ones handlePlatformRequest routes to handleTalkingDataFilter, so a
	 * new TalkingData code needs a case in both switches.
	 */
	public static final int CC_INIT_TALKINGDATA = 330;//初始化talkingdata
	public static final int CC_RESUME_TALKINGDATA = 331;//恢复talkingdata
	public static final int CC_PAUSE_TALKINGDATA = 332;//暂停dalkingdata
	

	public static final int CC_TALKINGDATA_SET_ACCOUNT = 333;//talkingdata设置登陆账号
	public static final int CC_TALKINGDATA_SET_ACCOUNT_TYPE = 334;//talkingdata设置账号类型
	public static final int CC_TALKINGDATA_SET_ACCOUNT_NAME = 335;//talkingdata设置游戏昵称
	public static final int CC_TALKINGDATA_SET_LEVEL = 336;//talkingdata设置等级
	
	public static final int CC_TALKINGDATA_SET_GENDER = 337;//talkingdata设置性别
	public static final int CC_TALKINGDATA_SET_AGE = 338;//talkingdata设置年龄
	public static final int CC_TALKINGDATA_SET_GAME_SERVER = 339;//talkingdata设置游戏服务器;

	public static final int CC_TALKINGDATA_RECHARGE_CHANGE_REQUEST = 340;//talkingdata充值玩家请求
	public static final int CC_TALKINGDATA_RECHARGE_CHANGE_SUCCESS = 341;//talkingdata充值成功
	public static final int CC_TALKINGDATA_REWARD_GOLD = 342;//talkingdata系统赠送泰金币
	public static final int CC_TALKINGDATA_PURCHASE = 343;//talkingdata游戏道具购买
	public static final int CC_TALKINGDATA_USE = 344;//talkingdata游戏道具使用

	public static final int CC_TALKINGDATA_TASK_BEGIN = 345;//talkingdata任务开始
	public static final int CC_TALKINGDATA_TASK_COMPLETED = 346;//talkingdata任务完成
	public static final int CC_TALKINGDATA_TASK_FAILED = 347;//talkingdata任务失败 
	public static final int CC_TALKINGDATA_CUSTOM_EVENT= 348;//talkingdata自定义事件
	
	public static final int CC_FACEBOOK_CLOSE = 400;//Facebook关闭
	public static final int CC_GET_SERVERS_ID = 401;//获得服务器id

	/**
	 * Static slots shared by every instance; create overwrites them, so the most recent create
	 * call decides which supporter, context and callbacks all requests use.
	 */
	private static ThirdpartySupporter sSupporter;
	private static Context sContext;
	private static Class<?> sContextClass = null;
	private static ThirdpartyResponse sThirdpartyResponse;
	private static ThirdpartyHandler sThirdpartyHandler;
	private static ThirdpartyHelper sThirdpartyHelper;
	
	/**
	 * Per-instance TalkingData account returned by TDGAAccount.setAccount; it stays null until a
	 * CC_TALKINGDATA_SET_ACCOUNT request reaches this instance, and the type, name, level, gender,
	 * age and server setters dereference it.
	 */
	TDGAAccount accountTalkingData;
	
	public static void setSupporter(ThirdpartySupporter supporter){
		ThirdpartySupporter.sSupporter = supporter;
	}
	
	public static ThirdpartySupporter getSupporter(){
		return sSupporter;
	}
	
	public static void setContext(Context context){
		ThirdpartySupporter.sContext = context;
	}
	
	public static void setContextClass(Class<?> contextClass){
		ThirdpartySupporter.sContextClass = contextClass;
	}
	
	public static void setThirdpartyHandler(ThirdpartyHandler thirdpartyHandler) {
		ThirdpartySupporter.sThirdpartyHandler = thirdpartyHandler;
	}
	
	public static void setThirdpartyHelper(ThirdpartyHelper thirdpartyHelper) {
		ThirdpartySupporter.sThirdpartyHelper = thirdpartyHelper;
	}

	public static Context getContext(){
		return sContext;
	}
	
	public static Class<?> getContextClass(){
		return sContextClass;
	}
	
	public static ThirdpartyResponse getThirdpartyResponse() {
		return sThirdpartyResponse;
	}

	public static ThirdpartyHandler getThirdpartyHandler() {
		return sThirdpartyHandler;
	}
	
	public static ThirdpartyHelper getThirdpartyHelper() {
		return sThirdpartyHelper;
	}

	public static void setsThirdpartyResponse(
			ThirdpartyResponse sThirdpartyResponse) {
		ThirdpartySupporter.sThirdpartyResponse = sThirdpartyResponse;
	}

	/**
	 * Registers this instance and its collaborators in the static fields; sContextClass keeps
	 * whatever was set before, null unless setContextClass was called.
	 */
	public void create(Context pContext, ThirdpartyResponse pThirdpartyResponse, ThirdpartyHandler pThirdpartyHandler,ThirdpartyHelper pThirdpartyHelper,String[] parcel){
		ThirdpartySupporter.setSupporter(this);
		ThirdpartySupporter.setContext(pContext);
		ThirdpartySupporter.setsThirdpartyResponse(pThirdpartyResponse);
		ThirdpartySupporter.setThirdpartyHandler(pThirdpartyHandler);
		ThirdpartySupporter.setThirdpartyHelper(pThirdpartyHelper);
		
	}
	
	/**
	 * Same registration as the other create, but also records a context class that getContextClass
	 * later returns.
	 */
	public void create(Context pContext, Class<?> pContextClass, ThirdpartyResponse pThirdpartyResponse, ThirdpartyHandler pThirdpartyHandler,ThirdpartyHelper pThirdpartyHelper,String[] parcel){
		ThirdpartySupporter.setSupporter(this);
		ThirdpartySupporter.setContext(pContext);
		ThirdpartySupporter.setContextClass(pContextClass);
		ThirdpartySupporter.setsThirdpartyResponse(pThirdpartyResponse);
		ThirdpartySupporter.setThirdpartyHandler(pThirdpartyHandler);
		ThirdpartySupporter.setThirdpartyHelper(pThirdpartyHelper);
		
	}
	public void onNewIntent(Intent intent){}
	public void onActivityResult(int requestCode, int resultCode, Intent intent){}
	public void stop(){};
	/**
	 * Both lifecycle hooks cast the stored context to Activity, so they throw ClassCastException
	 * if create was given a context that is not an Activity.
	 */
	public void resume(){
		TalkingDataGA.onResume((Activity)this.getContext());
	}
	public void pause(){
		TalkingDataGA.onPause((Activity)this.getContext());

	}
	public void finish(){};
	public void destroy(){};
	public void activityResult(int pRequestCode, int pResultCode, Intent intent){}

	@Override
	public void handlePlatformRequest(int pPlatform, int pRequest, String pPlatFormParam) {
		// Dispatches on pRequest alone; pPlatFormParam is read only by the URL and TalkingData
		// branches.
		switch (pRequest) {
		case CC_CALL_SYSTEM_GC_COLLECT:
		case UPDATEVERSION:// 更新游戏资源
		case UPDATE_NO_NEW_VERSION:
		case UPDATE_FORCE_UPDATE_CANCEL_BY_USER:
		case UPDATE_NORMAL_UPDATE_CANCEL_BY_USER:
		case UPDATE_NEW_VERSION_DOWNLOAD_FAIL:
		case UPDATE_CHECK_NEW_VERSION_FAIL:
		case LOGIN:// 登陆
		case LOGOUT_SUCCESS:// 注销成功
		case LOGIN_SUCCESS:// 成功
		case LOGIN_CANCEL:// 取消
		case LOGIN_LOSE:// 失败
		case LOGOUT:// 注销
		case ENTERPLATFORM:// 进入应用平台
		case PLATFORMRECHARGE:// 充值
		case RECHARGESUCCESS:// 成功
		case RECHARGELOSE:// 失败
		case RETURNLOGINFACE:// 切换账号
		case REGISTER:// 注册
		case REGISTER_USER_ALREADER_EXIST:// 注册用户已经存在
		case REGISTER_SUCCESS:// 注册成功
		case REGISTER_LOSE:// 注册失败
		case CHECK_USER:// 检查用户
		case CHECK_USER_ALREADER_EXIST:// 用户已经存在
		case CHECK_USER_NONEXISTENT:// 用户不存在
		case VERIFY_RECEIPT_SOUCCESS:// 发票校验成功
		case SAVE_RECEIPT:// 给服务器剩余票跟大账号
		case CLEAR_RECEIPT:// 清空发票
		case REGISTER_ONEREGISTER:// 一次注册
		case REGISTER_ONEREGISTER_SUCCESS:// 一次注册成功
		case REGISTER_ONEREGISTER_LOSE:// 一次注册失败
		case BINDACCOUNT:// 绑定账号
		case BINDACCOUNT_SUCCESS:// 绑定账号成功
		case BINDACCOUNT_LOSE:// 绑定账号失败
		case COLLECT_CRASH_REPORT:// 抓取奔溃报告
		case COLLECT_CRASH_REPORT_END:// 提交抓取结束
		case OURPALM_FINDONEUSER:// 侣行特殊处理
		case OURPALM_JUDGEUSER:// 危险性
		case ENTERED_THE_GAME:
		case INIT_PLATFORM_EXTRAS://初始化平台
		case PLATFORM_ACCOUNT_MANAGER://个人账号管理
		case CC_OPEN_URL_LAYOUT://打开网址布局
		case CC_EXIT_PLATFORM://客户端调用平台退出功能
		case CC_LOGOUTGAME://注销游戏
		case CC_INIT_PLATFORM_PARAM://初始化平台
		case CC_CLEAN_PLATFORM_PARAM://清除平台缓存参数
		case CC_PLATFORM_PAUSE://暂停平台
		case CC_PLATFORM_RESUME://恢复平台
		case CC_DESTORY_PLATFORM://销毁平台
		case CC_ENTER_PLATFORM_BBS://进入平台论坛
		case CC_SHOW_GAME_CENTER://进入游戏中心
		case CC_SHOW_GLEADERBOARD://展示游戏排行榜
		case CC_SHOWACHIEVEMENT://展示游戏成就系统
		case CC_ADD_DOWNLOAD_URL://添加下载路径
		case CC_DELETE_DOWNLOAD_FOLDER://删除下载文件夹
		case CC_TRANSFER_PROGRESS://文件传输进度
		case CC_TRANSFER_ERROR://文件传输失败
		case CC_SYSTEM_PAUSE://暂停游戏
		case CC_EXIT_APPLICATION://退出游戏
		case CC_FACEBOOK_CLOSE://facebook关闭
		case CC_GET_SERVERS_ID://得到服务器id
		case CC_TRANSFER_FILE_UNZIP:
			// Echo the request code back to the client with empty text and value 0, so the caller
			// gets an acknowledgement for each of these codes.
			this.handlePlatformResponse(pRequest, "", 0);
			break;
		case FOUND_ROLE://特殊到岸sdk
		case PLATFORM_SHARE:// 分享给好友
		case PLATFORM_INVITE_FRIENDS:// 邀请好友
		case PLATFORM_POP_UP_AD:// 弹出应用墙广告
		case CC_MARKETPLACE_REVIEW_TASK:// 打开appstore审核
		case CC_MARKETPLACE_DETAIL_TASK:// appstore详细打开
			this.handlePlatformResponse(pRequest, "", 0);
			break;
		case SHOW_EXIT_DIALOG:
			this.handlePlatformResponse(pRequest, "", 0);
			break;
		case SHOW_SYS_EXIT_DIALOG:
			// Without a registered handler this request does nothing, and unlike the echo cases no
			// response is sent back.
			if(sThirdpartyHandler != null) {
				sThirdpartyHandler.showExitDialog();
			}
			break;
		case SHOW_EDITBOX:
			this.handlePlatformResponse(pRequest, "", 0);
			break;
		case SYS_EXIT_APPLICATION:
			this.handlePlatformResponse(pRequest, "", 0);
			break;
			
		case INIT_APP_NAME:
			// Defaults to an empty name when no helper is registered, so the client still gets a
			// response for this code.
			String applicationName ="";
			if(sThirdpartyHelper !=null)
				applicationName =sThirdpartyHelper.getApplicationName();
			this.handlePlatformResponse(pRequest, applicationName, 0);
			break;
		case CC_OPEN_URL:
			// pPlatFormParam is parsed as a URI and opened with a VIEW intent; the stored context
			// must be an Activity because it is cast and finished right after the launch.
			Intent intent = new Intent(); 
			intent.setAction("android.intent.action.VIEW"); 
			Uri content_url = Uri.parse(pPlatFormParam); 
			intent.setData(content_url); 
			ThirdpartySupporter.getContext().startActivity(intent);
			((Activity)(ThirdpartySupporter.getContext())).finish();
			break;
		case CC_INIT_TALKINGDATA:
		case CC_RESUME_TALKINGDATA:
		case CC_PAUSE_TALKINGDATA:
			
		case CC_TALKINGDATA_SET_ACCOUNT:
		case CC_TALKINGDATA_SET_ACCOUNT_TYPE:
		case CC_TALKINGDATA_SET_ACCOUNT_NAME:
		case CC_TALKINGDATA_SET_LEVEL	:
				
		case CC_TALKINGDATA_SET_GENDER:
		case CC_TALKINGDATA_SET_AGE	:
		case CC_TALKINGDATA_SET_GAME_SERVER:
			
		case CC_TALKINGDATA_RECHARGE_CHANGE_REQUEST:
		case CC_TALKINGDATA_RECHARGE_CHANGE_SUCCESS:
		case CC_TALKINGDATA_REWARD_GOLD:
		case CC_TALKINGDATA_PURCHASE:
		case CC_TALKINGDATA_USE:
			
		case CC_TALKINGDATA_TASK_BEGIN:
		case CC_TALKINGDATA_TASK_COMPLETED:
		case CC_TALKINGDATA_TASK_FAILED:	
		case CC_TALKINGDATA_CUSTOM_EVENT:
			// All TalkingData codes fall through to here; they are reported to the SDK only and
			// never answered through handlePlatformResponse.
			handleTalkingDataFilter(pPlatform, pRequest, pPlatFormParam);

			break;
		default:
			// Unrecognised codes are echoed like the known ones, so the client gets its own
			// request code back.
			this.handlePlatformResponse(pRequest, "", 0);
			break;
		}
	}
	
	//处理talkingdata的数据函数
	private void handleTalkingDataFilter(int pPlatform, int pRequest, String pPlatFormParam) {
		// Second-level dispatch reached only with the TalkingData codes; any other code falls to
		// default and is ignored.
		switch (pRequest) {
		case CC_INIT_TALKINGDATA://初始化talkingdata
			handleInitTalkingDataResponse(pRequest,pPlatFormParam,0);
			break;
		case CC_RESUME_TALKINGDATA://恢复talkingdata
			handleResumeTalkingDataResponse(pRequest,pPlatFormParam,0);
			break;
		case CC_PAUSE_TALKINGDATA://暂停talkingdata
			handlePauseTalkingDataResponse(pRequest,pPlatFormParam,0);
			break;
		case CC_TALKINGDATA_SET_ACCOUNT://设置登陆用户
			handleTalkingSetAccountResponse(pRequest,pPlatFormParam,0);
			break;
		case CC_TALKINGDATA_SET_ACCOUNT_TYPE://设置登陆账号类型
			handleTalkingSetAccountTypeResponse(pRequest,pPlatFormParam,0);
			break;
		case CC_TALKINGDATA_SET_ACCOUNT_NAME://设置游戏昵称
			handleTalkingSetAccountNameResponse(pRequest,pPlatFormParam,0);
			break;
		case CC_TALKINGDATA_SET_LEVEL://设置等级		
			handleTalkingSetLevelResponse(pRequest,pPlatFormParam,0);
			break;
			
		case CC_TALKINGDATA_SET_GENDER://设置性别
			handleTalkingSetGenderResponse(pRequest,pPlatFormParam,0);
			break;
		case CC_TALKINGDATA_SET_AGE://设置年龄
			handleTalkingSetAgeResponse(pRequest,pPlatFormParam,0);
			break;
		case CC_TALKINGDATA_SET_GAME_SERVER://设置游戏服务器
			handleTalkingSetGameServerResponse(pRequest,pPlatFormParam,0);
			break;
			
		case CC_TALKINGDATA_RECHARGE_CHANGE_REQUEST://充值请求
			handleTalkingRechargeChangeResponse(pRequest,pPlatFormParam,0);
			break;
		case CC_TALKINGDATA_RECHARGE_CHANGE_SUCCESS://充值成功
			handleTalkingRechargeChangeSuccessResponse(pRequest,pPlatFormParam,0);
			break;
		case CC_TALKINGDATA_REWARD_GOLD://系统赠送游戏币
			handleTalkingRewardGoldResponse(pRequest,pPlatFormParam,0);
			break;
		case CC_TALKINGDATA_PURCHASE://游戏道具购买
			handleTalkingPurchaseResponse(pRequest,pPlatFormParam,0);
			break;
		case CC_TALKINGDATA_USE://游戏道具使用
			handleTalkingUseResponse(pRequest,pPlatFormParam,0);
			break;
			
		case CC_TALKINGDATA_TASK_BEGIN://游戏任务开始
			handleTalkingTaskBeginResponse(pRequest,pPlatFormParam,0);
			break;
		case CC_TALKINGDATA_TASK_COMPLETED://游戏任务完成
			handleTalkingTaskCompletedResponse(pRequest,pPlatFormParam,0);
			break;
		case CC_TALKINGDATA_TASK_FAILED://游戏任务失败
			handleTalkingTaskFailedResponse(pRequest,pPlatFormParam,0);
			break;	
		case CC_TALKINGDATA_CUSTOM_EVENT://自定义事件
			handleTalkingCustomEventResponse(pRequest,pPlatFormParam,0);
			break;
			
		default:
			break;
		}
	}
	
	//初始化talkingdata
	private void handleInitTalkingDataResponse(int pRequest,
			String pPlatFormParam, int i) {
				
		// Splits on a regex-escaped '|' and passes the first two fields to TalkingDataGA.init with
		// the stored context. Example: "abc|xyz" gives ["abc","xyz"]; "abc|" gives only ["abc"]
		// because split drops trailing empty strings, and paramsArray[1] then throws
		// ArrayIndexOutOfBoundsException.
		final String[] paramsArray = pPlatFormParam.split("\\|");
		TalkingDataGA.init(ThirdpartySupporter.getContext(), paramsArray[0], paramsArray[1]);
		
	}
	
	//恢复talkingdata
	private void handleResumeTalkingDataResponse(int pRequest,
			String pPlatFormParam, int i) {

		// Same call as resume(); the stored context must be an Activity for the cast to succeed.
		TalkingDataGA.onResume((Activity)ThirdpartySupporter.getContext());
		
	}
	
	//暂停talkingdata
	private void handlePauseTalkingDataResponse(int pRequest,
			String pPlatFormParam, int i) {

		TalkingDataGA.onPause((Activity)ThirdpartySupporter.getContext());
		
	}
	
	//设置登陆账号
	private void handleTalkingSetAccountResponse(int pRequest,
			String pPlatFormParam, int i) {
		
		// Replaces the account object for this instance; later account setters act on whichever
		// account was set last.
		accountTalkingData= TDGAAccount.setAccount(pPlatFormParam);

	}
	
	//设置登陆账号类型
	private void handleTalkingSetAccountTypeResponse(int pRequest,
			String pPlatFormParam, int i) {
		
		// pPlatFormParam names the account type, such as "ND91", or AccountType.valueOf throws
		// IllegalArgumentException.
		accountTalkingData.setAccountType(TDGAAccount.AccountType.valueOf(pPlatFormParam));
	}

	//设置游戏昵称
	private void handleTalkingSetAccountNameResponse(int pRequest,
			String pPlatFormParam, int i) {
		
		// Throws NullPointerException if no set-account request has been handled yet, as do the
		// other setters that use accountTalkingData.
		accountTalkingData.setAccountName(pPlatFormParam);
		
	}

	//设置游戏等级
	private void handleTalkingSetLevelResponse(int pRequest,
			String pPlatFormParam, int i) {
		
		// Integer.valueOf parses a decimal string: "12" gives 12, while "12a" or an empty string
		// throws NumberFormatException, which propagates out of handlePlatformRequest.
		int levelInt=Integer.valueOf(pPlatFormParam).intValue();
		
		accountTalkingData.setLevel(levelInt);

	}

	//设置玩家性别
	private void handleTalkingSetGenderResponse(int pRequest,
			String pPlatFormParam, int i) {
		
		int intGender=Integer.valueOf(pPlatFormParam).intValue();
		// Only the value 1 maps to MALE; any other integer, e.g. 0 or 2, maps to FEMALE.
		accountTalkingData.setGender(intGender==1?TDGAAccount.Gender.MALE:TDGAAccount.Gender.FEMALE);

	}
	
	//设置玩家年龄
	private void handleTalkingSetAgeResponse(int pRequest,
			String pPlatFormParam, int i) {
		
		int intAge=Integer.valueOf(pPlatFormParam).intValue();
		accountTalkingData.setAge(intAge);

	}

	//设置游戏服务器名称
	private void handleTalkingSetGameServerResponse(int pRequest,
			String pPlatFormParam, int i) {
		
		accountTalkingData.setGameServer(pPlatFormParam);

	}

	//玩家充值请求 
	private void handleTalkingRechargeChangeResponse(int pRequest,
			String pPlatFormParam, int i) {
		
		// Expects six '|'-separated fields; fields 2 and 4 are parsed as doubles and the rest are
		// passed as strings in their positions. Example: "a|b|6|c|60|d" calls onChargeRequest("a",
		// "b", 6.0, "c", 60.0, "d"); fewer than six fields throws ArrayIndexOutOfBoundsException.
		String [] arrData=pPlatFormParam.split("\\|");

	    double amount = Double.valueOf(arrData[2]);
	    double virtualGold = Double.valueOf(arrData[4]);
	    
		TDGAVirtualCurrency.onChargeRequest(arrData[0], arrData[1], amount, arrData[3], virtualGold, arrData[5]);

	}

	//充值成功
	private void handleTalkingRechargeChangeSuccessResponse(int pRequest,
			String pPlatFormParam, int i) {

		// The whole parameter is passed unsplit as a single string.
		TDGAVirtualCurrency.onChargeSuccess(pPlatFormParam);
		
		
	}

	//系统赠送游戏币
	private void handleTalkingRewardGoldResponse(int pRequest,
			String pPlatFormParam, int i) {
		
		// Two fields: an integer amount then a string. Example: "100|login" calls onReward(100,
		// "login").
		String [] arrData=pPlatFormParam.split("\\|");
		int virtualGold = Integer.valueOf(arrData[0]).intValue();
		
		TDGAVirtualCurrency.onReward( virtualGold, arrData[1]);

		
	}

	//游戏道具购买
	private void handleTalkingPurchaseResponse(int pRequest,
			String pPlatFormParam, int i) {
		
		// Three fields: item name, integer count, integer price. Example: "sword|3|50" calls
		// onPurchase("sword", 3, 50); a non-integer count or price throws NumberFormatException.
		String [] arrData=pPlatFormParam.split("\\|");
		int itemNumber=Integer.valueOf(arrData[1]).intValue();
		int virtualPrice=Integer.valueOf(arrData[2]).intValue();

		TDGAItem.onPurchase(arrData[0], itemNumber, virtualPrice);

		
	}

	//游戏道具使用
	private void handleTalkingUseResponse(int pRequest, String pPlatFormParam,
			int i) {
		
		// Two fields: item name and integer count, e.g. "potion|2" calls onUse("potion", 2); any
		// further fields are ignored.
		String [] arrData=pPlatFormParam.split("\\|");
		int itemNumber=Integer.valueOf(arrData[1]).intValue();
		
		
		TDGAItem.onUse(arrData[0], itemNumber);
	}

	//任务开始
	private void handleTalkingTaskBeginResponse(int pRequest,
			String pPlatFormParam, int i) {
		
		// Begin and completion pass the whole parameter unsplit, whereas failure below expects two
		// '|'-separated fields.
		TDGAMission.onBegin(pPlatFormParam);

		
	}

	//任务完成
	private void handleTalkingTaskCompletedResponse(int pRequest,
			String pPlatFormParam, int i) {
		
		TDGAMission.onCompleted(pPlatFormParam);
	}

	//任务失败
	private void handleTalkingTaskFailedResponse(int pRequest,
			String pPlatFormParam, int i) {
		
		// Example: "m1|timeout" calls onFailed("m1", "timeout"); a parameter without '|' throws
		// ArrayIndexOutOfBoundsException.
		String [] arrData=pPlatFormParam.split("\\|");

		TDGAMission.onFailed(arrData[0], arrData[1]);
	}

	//自定义事件
	
	private void handleTalkingCustomEventResponse(int pRequest,
			String pPlatFormParam, int i) {
		// pPlatFormParam 结构 事件名>属性名1,属性值1|属性名2,属性值2；属性值含^时取^后的整数作为数值
		// [avg_ignore]>teset1|key21,v41^2|key22,77|avg_value14,2|avg_value24,9|avg_value34,90|avg_ignore,6|avg_ignore,8
		
		String [] arrData=pPlatFormParam.split("\\>"); //截取名称
		// Values are stored as Integer when they carry a '^' and as String otherwise, so one event
		// map can mix both types.
		Map<String,Object> map = new HashMap<String,Object>();

		// Everything after the first '>' is the attribute list; without a '>' arrData has one
		// element and this line throws ArrayIndexOutOfBoundsException. Text after a second '>' is
		// dropped since only arrData[1] is read.
		String [] arrParams=arrData[1].split("\\|");

		// Trace for "evt>k1,v1|k2,x^5|k3": "k1,v1" stores "v1"; "k2,x^5" splits to ["x","5"] and
		// stores Integer 5; "k3" has no comma, so its value is the empty string. A repeated key
		// keeps the last value put.
		for (int j = 0; j < arrParams.length; j++) 
		{
			String [] params=arrParams[j].split(",");
			
			if(params.length>0)
			{
				String paramsOne;
				paramsOne="";
				// With no comma the value defaults to the empty string; with more than one comma
				// only the text between the first and second comma is used.
				if(params.length==1)
				{
					
				}
				else
					paramsOne=params[1];
					
				String [] params1 =paramsOne.split("\\^");
				
				if( params1.length>1)
				{
			     	// Only the text right after the first '^' is parsed, so "x^5^9" gives 5, while
			     	// "x^y" throws NumberFormatException.
			     	map.put(params[0], Integer.parseInt(params1[1]));	
				}
			    else 
			    {
					map.put(params[0], paramsOne);
					
			    }
							
			}
		}

		// The event name is the text before the first '>'.
		TalkingDataGA.onEvent(arrData[0], map);

		
	}

	
	/**
	 * Subclasses report results through this; it needs create to have stored a non-null
	 * ThirdpartyResponse, otherwise it throws NullPointerException.
	 */
	protected void handlePlatformResponse(int pResponse , String pText , int pValue) {
		sThirdpartyResponse.handlePlatformResponse(pResponse, pText, pValue);
	}
}
