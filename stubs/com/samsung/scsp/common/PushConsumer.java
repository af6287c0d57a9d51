package com.samsung.scsp.common;

/** Stands in for the cloud SDK's receiver of push messages; f hands one message to a receiver. */
public interface PushConsumer {
    void accept(PushVo pushVo);

    static void f(PushConsumer consumer, PushVo pushVo) {
        consumer.accept(pushVo);
    }
}
