package com.garbezo.xiaoba.life.qrcode.serviceimpl;

import com.garbezo.xiaoba.life.component.service.IZxingService;

/**
 * 暴露给其它模块的服务实现类
 */
public class ZxingServiceImpl implements IZxingService {
}
