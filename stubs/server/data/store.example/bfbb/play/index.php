[
  {"packageName": "com.example.app1", "name": "Example Notes", "developer": "Example Studio", "icon": "https://store.example/img/1.png", "featuredGraphic": "https://store.example/img/f1.png", "rating": "4.5", "size": "12 MB"},
  {"packageName": "com.example.app2", "name": "Example Weather", "developer": "Example Labs", "icon": "https://store.example/img/2.png", "featuredGraphic": "https://store.example/img/f2.png", "rating": "4.2", "size": "8 MB"},
  {"packageName": "com.example.app3", "name": "Example Player", "developer": "Example Media", "icon": "https://store.example/img/3.png", "featuredGraphic": "https://store.example/img/f3.png", "rating": "3.9", "size": "25 MB"},
  {"packageName": "com.example.app4", "name": "Example Files", "developer": "Example Tools", "icon": "https://store.example/img/4.png", "featuredGraphic": "https://store.example/img/f4.png", "rating": "4.7", "size": "5 MB"}
]
