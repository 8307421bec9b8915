/*
 * Holds one process-wide registry of service and provider implementations, reached through
 * instance. The app fills it in at startup and other code reads the implementations back.
 */
package com.syvetor.basis.componentprovider

import com.syvetor.basis.componentprovider.push.IPushService

/**
 * The service hub: the app hands its services in at the start and every part asks for them here.
 */
class ComponentManager private constructor() {

    /**
     * Every field is lateinit: reading one before it is assigned throws
     * UninitializedPropertyAccessException, so registration must come before any use.
     */
    lateinit var adService: AdService
    lateinit var adProvider: AdProvider
    lateinit var adCodeProvider: AdCodeProvider
    lateinit var pushService: IPushService
    lateinit var updateService: UpdateService
    lateinit var moduleService: ModuleService
    lateinit var accountService: AccountService
    lateinit var reportService: ReportService
    lateinit var statService: StatService
    lateinit var configService: ConfigService
    lateinit var activityProvider: ActivityProvider
    lateinit var appStateProvider: AppStateProvider
    lateinit var componentProvider: ComponentProvider
    lateinit var userService: UserService
    lateinit var baseProvider: BaseProvider
    lateinit var userProvider: UserProvider
    lateinit var loginProvider: LoginProvider
    lateinit var priceProvider: PriceProvider
    lateinit var noticeProvider: NoticeProvider
    lateinit var deviceIdService: DeviceIdService
    lateinit var appInfoService: AppInfoService
    lateinit var config: ConfigInfo
    lateinit var configProvider: ConfigProvider
    lateinit var debugProvider: DebugProvider
    lateinit var accountProvider: AccountProvider
    lateinit var primaryProvider: PrimaryProvider
    lateinit var secondaryProvider: SecondaryProvider
    lateinit var recordProvider: RecordProvider

    companion object {
        @JvmStatic
        val instance: ComponentManager by lazy { ComponentManager() }
    }
}
