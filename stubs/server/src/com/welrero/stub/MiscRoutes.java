/*
 * Backend stand-in for the app's own server, for runs and tests on this machine.
 * Feedback (stored), the guide book, the rush-reward list (the game tasks with the largest total
 * reward) and the service QQ number.
 */
package com.welrero.stub;

import static com.welrero.stub.Req.o;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MiscRoutes {

    private MiscRoutes() {
    }

    static void register(StubServer s) {
        s.post("v2/member/message", r -> {
            r.state.feedback.add(o("m_id", r.user.mId, "desc", r.need("desc", "请输入反馈内容"), "email", r.p("email"),
                    "created_at", State.fmt(r.state.now())));
            return true;
        });
        s.post("v2/process", r -> o("process", r.state.seed.process, "process_title", r.state.seed.process_title));
        s.post("v2/top_cpl", r -> {
            List<State.Ad> games = new ArrayList<>();
            for (State.Ad a : r.state.seed.ads) {
                if (a.kind == 2) {
                    games.add(a);
                }
            }
            games.sort(Comparator.comparing(State.Ad::total).reversed());
            List<Object> list = new ArrayList<>();
            for (State.Ad a : games) {
                list.add(o("id", a.id, "title", a.title, "app_image", a.app_image, "all_reward", Req.str(a.total())));
            }
            return list;
        });
        s.post("v2/query_data/qq_data", r -> r.state.seed.qq);
    }
}
