package com.example.newvpnkinglets.api

import com.example.newvpnkinglets.DataClasess.BestServer

/** The best-servers answer: a JSON array of servers. */
class CloudServerData : ArrayList<BestServer>()
