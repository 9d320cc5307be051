/*
 * Copies the launch intent's two serializable extras into a ChatRoomActivity's chatRoomData and
 * userRoleType fields when ARouter injects that activity. The activity triggers this with
 * ARouter.getInstance().inject(this) in initView.
 */
package com.game.pwy.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.game.pwy.http.entity.result.ChatRoomData;
import com.game.pwy.rtc.UserRoleType;

public class ChatRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatRoomActivity substitute = (ChatRoomActivity)target;
    // Both extras must be present, because the activity dereferences chatRoomData and userRoleType
    // in initData without null checks.
    substitute.chatRoomData = (ChatRoomData)substitute.getIntent().getSerializableExtra("EXTRA_CHAT_ROOM_BEAN");
    substitute.userRoleType = (UserRoleType)substitute.getIntent().getSerializableExtra("USER_ROLE_TYPE");
  }
}
